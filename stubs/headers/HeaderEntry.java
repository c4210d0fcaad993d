// Plain stand-in for merged library internals (gRPC).
package headers;

public class HeaderEntry {
    public HeaderEntry(String name, HeaderCodec codec) {
    }
}
