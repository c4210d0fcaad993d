// Stand-in for Firebase Messaging's EnhancedIntentService (obfuscated name).
package t6;

import android.app.Service;
import android.content.Intent;

public abstract class g_2 extends Service {
    public void a(Intent intent) {
    }
}
