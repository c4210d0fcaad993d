// Plain stand-in for merged library internals (unreached): androidx.webkit feature check.
package android.support.v4.media.session;

public class FeatureCheck {
    public static boolean isSupported(String feature) {
        return false;
    }
}
