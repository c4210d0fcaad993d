// Plain stand-in for merged library internals.
package app.callbacks;

public class TaskRegistry {
    public void register(Object task) {
    }
}
