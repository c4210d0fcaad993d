// Stand-in for the Mobile Ads SDK's settings manager behind MobileAds.initialize (not served): start-up completes at once.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbpk;

import java.util.ArrayList;

public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final Service service = new Service();

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void currentStatus() {
    }

    public void attachContext(Context context) {
    }

    public void initializeNow() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            listeners.clear();
        }
    }

    public static final class Service {
        public void zzs(InitializationCallback callback) {
        }

        public void zzo(zzbpk adapterCreator) {
        }
    }
}
