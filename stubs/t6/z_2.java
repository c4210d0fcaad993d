// Stand-in for Firebase Messaging's WakeLockHolder (obfuscated name).
package t6;

import android.content.Intent;

public class z_2 {
    public static void b(Intent intent) {
    }
}
