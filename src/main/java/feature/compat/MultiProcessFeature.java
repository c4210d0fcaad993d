/*
 * Reports multi-process mode as on only when the base check and the MULTI_PROCESS capability both
 * pass; the answer then comes from the provider's statics.
 */
package feature.compat;

import web.WebViewInfo;

public final class MultiProcessFeature extends WebViewFeature {
    public MultiProcessFeature(int kind, String publicName, String internalName) {
        super(kind, publicName, internalName);
    }

    @Override
    public final boolean isEnabled() {
        if (super.isEnabled() && FeatureCheck.isSupported("MULTI_PROCESS")) {
            // reading the static field makes sure WebViewInfo is initialized
            int initFlag = WebViewInfo.INIT_FLAG;
            if (FeatureFlags.MULTI_PROCESS_FEATURE.isEnabled()) {
                return WebViewProvider.FACTORY.getStatics().isMultiProcessEnabled();
            }
            // If the runtime flag is off even though the capability is supported, this throws
            // rather than returning false.
            throw FeatureFlags.unsupportedException();
        }
        return false;
    }
}
