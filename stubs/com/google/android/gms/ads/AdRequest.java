// Stand-in for Google Mobile Ads AdRequest (not served).
package com.google.android.gms.ads;

import app.session.AdRequestBuilder;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
