// Plain stand-in for merged library internals (unreached): Mobile Ads event task.
package adutil;

import com.google.android.gms.internal.ads.zzdsh;

public class EventTask implements Runnable {
    public EventTask(zzdsh logger, String eventName, Object[] attributes, int kind) {
    }

    @Override
    public void run() {
    }
}
