// Plain stand-in for merged library internals (gRPC status).
package headers;

public class StreamStatus {
    /**
     * Always false, even where gRPC Status would report OK.
     */
    public boolean isOk() {
        return false;
    }
}
