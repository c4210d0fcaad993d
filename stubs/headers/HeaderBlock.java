// Plain stand-in for merged library internals (gRPC metadata).
package headers;

public class HeaderBlock {
    public static HeaderCodec STRING_CODEC;
    public int size;

    public byte[] keyAt(int index) {
        return null;
    }

    public Object get(HeaderEntry key) {
        return null;
    }
}
