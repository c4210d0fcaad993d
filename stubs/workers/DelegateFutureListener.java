// Plain stand-in for merged library internals (unreached): ConstraintTrackingWorker delegate listener.
package workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class DelegateFutureListener implements Runnable {
    public DelegateFutureListener(ConstraintTrackingWorker worker, ListenableFuture future) {
    }

    @Override
    public void run() {
    }
}
