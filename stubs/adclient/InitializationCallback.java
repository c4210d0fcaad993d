// Stand-in for the Mobile Ads SDK's initialization callback (not served).
package adclient;

public final class InitializationCallback {
    public InitializationCallback(AdsSettingsManager manager) {
    }
}
