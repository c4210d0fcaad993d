// Plain stand-in for merged library internals.
package executors;

public class SequentialExecutor {
    public Object semaphore;

    public void scheduleNext() {
    }
}
