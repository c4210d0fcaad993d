// Stand-in for Google Mobile Ads AbstractAdViewAdapter (not served; unreached).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
