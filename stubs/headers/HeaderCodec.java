// Plain stand-in for merged library internals (gRPC).
package headers;

public class HeaderCodec {
}
