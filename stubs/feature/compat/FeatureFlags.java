// Plain stand-in for merged library internals (unreached): androidx.webkit WebViewFeatureInternal.
package feature.compat;

public class FeatureFlags {
    public static WebViewFeature MULTI_PROCESS_FEATURE;
    public static WebViewFeature ARRAY_BUFFER_FEATURE;

    public static RuntimeException unsupportedException() {
        return new UnsupportedOperationException();
    }
}
