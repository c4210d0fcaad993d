// Plain stand-in for merged library internals (Play review request).
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RequestReviewFlowTask {
    public RequestReviewFlowTask(ReviewService service, TaskCompletionSource first, TaskCompletionSource second) {
    }
}
