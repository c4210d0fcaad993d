// Plain stand-in for merged library internals (media3).
package o0;

public class h0_2 {
    public Object c;
}
