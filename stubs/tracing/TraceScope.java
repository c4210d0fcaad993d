// Plain stand-in for merged library internals (gRPC tracing).
package tracing;

public class TraceScope {
}
