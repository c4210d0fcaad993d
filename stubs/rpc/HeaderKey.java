// Plain stand-in for merged library internals (gRPC).
package rpc;

public class HeaderKey {
}
