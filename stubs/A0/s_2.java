// Plain stand-in for merged library internals (media3 DRM).
package A0;

public class s_2 {
    public void a() {
    }
}
