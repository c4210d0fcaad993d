// Plain stand-in for merged library internals (Mobile Ads).
package adcontent;

public class ContentFetcher {
    public boolean enabled;
    public final Object lock = new Object();
    public com.google.android.gms.internal.ads.zzbaa fetchTask;

    public boolean hasContent() {
        return false;
    }

    public boolean isUpToDate() {
        return false;
    }
}
