// Plain stand-in for merged library internals (datatransport TransportContext.Builder; datatransport is not served).
package datatransport;

public class TransportContextBuilder {
    public Object extras;
    public Object priority;

    public void setBackendName(String name) {
    }

    public Object build() {
        // Gives null, unlike datatransport, which builds a context.
        return null;
    }
}
