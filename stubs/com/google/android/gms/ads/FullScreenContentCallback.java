// Stand-in for Google Mobile Ads FullScreenContentCallback (not served): never called, no ad is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
