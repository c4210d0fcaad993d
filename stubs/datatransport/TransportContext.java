// Plain stand-in for merged library internals (datatransport TransportContext; datatransport is not served).
package datatransport;

public class TransportContext {
    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
