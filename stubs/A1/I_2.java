// Plain stand-in for merged library internals (Play Core result receiver).
package A1;

import android.os.Handler;
import android.os.ResultReceiver;

public class I_2 extends ResultReceiver {
    public I_2(Handler handler, Object source, int kind) {
        super(handler);
    }
}
