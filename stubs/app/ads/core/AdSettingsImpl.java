// Plain stand-in for merged library internals (unreached): Mobile Ads settings.
package app.ads.core;

public class AdSettingsImpl implements AdSettings {
    public String getCutoutState() {
        return null;
    }

    public void setCutoutState(String state) {
    }
}
