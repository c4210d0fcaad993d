// Stand-in for Firebase Messaging's service bind request (an internal), completed when the bound service is done with it.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class BindRequest {
    public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
}
