// Plain stand-in for merged library internals.
package app.runner;

public class PendingState {
    public PendingState job;
    public Object state;
    public Object result;

    public void cancel() {
    }
}
