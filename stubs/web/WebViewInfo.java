// Plain stand-in for merged library internals (unreached): androidx.webkit WebViewCompat.
package web;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

public class WebViewInfo {
    public static int INIT_FLAG;

    public static PackageInfo loadedWebViewPackage() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return null;
    }
}
