/*
 * Models the algorithmic darkening feature. It counts as supported from API 33 up. When the base
 * check enables it on a device older than API 29, it also requires the current WebView package to
 * have a major version of at least 105.
 */
package feature.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import web.WebViewInfo;

public final class AlgorithmicDarkeningFeature extends BaseFeature {
    /**
     * Anchored with \A, so only digits at the very start of the version name match.
     */
    public final Pattern leadingDigitsPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isEnabled() {
        boolean isEnabled = super.isEnabled();
        if (isEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // reading the static field makes sure WebViewInfo is initialized
            int initFlag = WebViewInfo.INIT_FLAG;
            PackageInfo packageInfo;
            // On API 26 and later a helper returns the package. Before that it is read by
            // reflection, and any reflection failure leaves it null, which disables the feature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                packageInfo = PackageInfoHelper.currentWebViewPackage();
            } else {
                packageInfo = null;
                try {
                    packageInfo = WebViewInfo.loadedWebViewPackage();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                }
            }
            if (packageInfo == null) {
                return false;
            }
            Matcher matcher = this.leadingDigitsPattern.matcher(packageInfo.versionName);
            // Only the leading digits of versionName count: "104.0.1" gives 104 and fails, "105.2"
            // passes, and a name that starts with a letter fails.
            if (!matcher.find() || Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) < 105) {
                return false;
            }
            return true;
        }
        return isEnabled;
    }
}
