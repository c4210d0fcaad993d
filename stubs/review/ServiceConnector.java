// Plain stand-in for merged library internals (Play Core service).
package review;

import android.os.Handler;

public class ServiceConnector {
    public Handler getHandler() {
        return null;
    }
}
