// Plain stand-in for merged library internals (gRPC).
package channel;

public class RetryScheduler {
    public Object pendingRetry;
    public RetryScheduler backoffState;

    public boolean isActive() {
        return false;
    }

    public void retry() {
    }
}
