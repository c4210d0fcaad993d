// Plain stand-in for merged library internals (unreached): animated drawable.
package drawables;

public class AnimatedDrawable {
    public void setRunning(boolean running) {
    }

    public void invalidateSelf() {
    }
}
