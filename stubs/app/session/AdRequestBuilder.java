// Stand-in for Google Mobile Ads AdRequest.Builder (not served).
package app.session;

public final class AdRequestBuilder {
    public Object client;

    public AdRequestBuilder(int kind) {
    }
}
