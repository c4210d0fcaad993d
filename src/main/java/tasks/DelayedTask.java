/*
 * A Runnable that closes the shared loading dialog when run. Its kind value does not change what
 * it does.
 */
package tasks;

import com.galsara.live.tv.utility.AppUtils;

public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    // The radio's loading dialog ends
    @Override
    public final void run() {
        AppUtils.dismissLoadingDialog();
    }
}
