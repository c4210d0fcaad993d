// Plain stand-in for merged library internals (unreached): androidx.webkit WebViewGlueCommunicator.
package feature.compat;

public class WebViewProvider {
    public static WebViewProvider FACTORY;

    public WebViewProvider getStatics() {
        return this;
    }

    public boolean isMultiProcessEnabled() {
        // Always false; androidx.webkit asks the WebView provider.
        return false;
    }
}
