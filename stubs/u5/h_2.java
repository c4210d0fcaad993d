// Plain stand-in for merged library internals (Play Core service task).
package u5;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2 implements Runnable {
    public h_2(k_2 service, TaskCompletionSource first, TaskCompletionSource second, t5.c_2 request) {
    }

    @Override
    public void run() {
    }
}
