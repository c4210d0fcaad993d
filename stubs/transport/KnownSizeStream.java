// Plain stand-in for merged library internals (unreached): gRPC KnownLength.
package transport;

public interface KnownSizeStream {
}
