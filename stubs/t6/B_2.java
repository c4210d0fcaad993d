// Stand-in for Firebase Messaging's service bind request (obfuscated name).
package t6;

import com.google.android.gms.tasks.TaskCompletionSource;

public class B_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
