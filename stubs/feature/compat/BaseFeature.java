// Plain stand-in for merged library internals (unreached): androidx.webkit ApiFeature (webkit is not on the build path).
package feature.compat;

public class BaseFeature {
    public BaseFeature(String publicName, String internalName) {
    }

    /**
     * Always false; androidx.webkit checks the installed WebView.
     */
    public boolean isSupported() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
