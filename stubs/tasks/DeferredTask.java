// Plain stand-in for merged library internals.
package tasks;

public class DeferredTask {
    public void execute() {
    }
}
