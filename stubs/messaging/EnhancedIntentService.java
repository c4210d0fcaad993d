// Stand-in for Firebase Messaging's EnhancedIntentService, which finishes an intent's work when its task completes.
package messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    public void finishTask(Intent intent) {
    }
}
