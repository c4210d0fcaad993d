// Plain stand-in for merged library internals (Play Core service task).
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public class QueuedRequest implements Runnable {
    public QueuedRequest(ServiceConnector connector, TaskCompletionSource first, TaskCompletionSource second, RequestReviewFlowTask request) {
    }

    @Override
    public void run() {
    }
}
