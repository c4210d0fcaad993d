// Plain stand-in for merged library internals (media3 DRM).
package A0;

public interface u_2 {
    void a();
}
