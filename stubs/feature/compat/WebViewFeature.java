// Plain stand-in for merged library internals (unreached): androidx.webkit feature (webkit is not on the build path).
package feature.compat;

public class WebViewFeature {
    public WebViewFeature(int kind, String publicName, String internalName) {
    }

    /**
     * Always false; androidx.webkit checks the installed WebView.
     */
    public boolean isEnabled() {
        return false;
    }
}
