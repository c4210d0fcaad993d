// Plain stand-in for merged library internals (gRPC).
package headers;

import java.util.BitSet;

public class HeaderFlags {
    public static BitSet ALLOWED_CHARS;
}
