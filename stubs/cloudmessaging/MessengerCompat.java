// Plain stand-in for merged library internals (GMS MessengerCompat).
package cloudmessaging;

import android.os.IBinder;

public class MessengerCompat {
    public MessengerCompat(IBinder binder) {
    }
}
