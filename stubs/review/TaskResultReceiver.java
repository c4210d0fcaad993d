// Plain stand-in for merged library internals (Play Core result receiver).
package review;

import android.os.Handler;
import android.os.ResultReceiver;

public class TaskResultReceiver extends ResultReceiver {
    public TaskResultReceiver(Handler handler, Object source, int kind) {
        super(handler);
    }
}
