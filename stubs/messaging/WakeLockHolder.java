// Stand-in for Firebase Messaging's WakeLockHolder (an internal), which releases the wake lock held for an intent.
package messaging;

import android.content.Intent;

public class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
