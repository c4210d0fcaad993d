// Plain stand-in for merged library internals (media3 WebVTT cue info).
package v1;

public class c_2 {
    public long b;
    public long c;
}
