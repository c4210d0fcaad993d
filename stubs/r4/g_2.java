// Plain stand-in for merged library internals (GMS MessengerCompat).
package r4;

import android.os.IBinder;

public class g_2 {
    public g_2(IBinder binder) {
    }
}
