// Plain stand-in for merged library internals (Play Core service).
package u5;

import android.os.Handler;

public class k_2 {
    public Handler a() {
        return null;
    }
}
