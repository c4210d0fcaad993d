// Plain stand-in for merged library internals (unreached): androidx.webkit WebViewCompat API 26 helper.
package feature.compat;

import android.content.pm.PackageInfo;

public class PackageInfoHelper {
    public static PackageInfo currentWebViewPackage() {
        return null;
    }
}
