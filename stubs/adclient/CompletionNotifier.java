// Stand-in for a Mobile Ads SDK internal completion notifier (not served; unreached).
package adclient;

import com.google.android.gms.internal.ads.zzbmi;

public final class CompletionNotifier {
    public zzbmi listener;
}
