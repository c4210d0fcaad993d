// Plain stand-in for merged library internals.
package app.animation;

public interface Releasable {
    void release();
}
