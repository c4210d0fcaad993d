// Plain stand-in for merged library internals (Play review request).
package t5;

import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 {
    public c_2(e_2 manager, TaskCompletionSource first, TaskCompletionSource second) {
    }
}
