// Stand-in for Google Mobile Ads AdRequest and its Builder (not served).
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        /** read only by a role of a merged class that the release build folded into this one (TaskRunner, unreached) */
        public Object client;

        public Builder(int kind) {
        }
    }
}
