// Plain stand-in for merged library internals (unreached): androidx.webkit feature check.
package feature.compat;

public class FeatureCheck {
    public static boolean isSupported(String feature) {
        // Always false; androidx.webkit checks the installed WebView.
        return false;
    }
}
