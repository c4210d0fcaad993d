// Plain stand-in for merged library internals (gRPC tracing).
package tracing;

public class Tracer {
    public static TraceScope scope;

    public static void begin() {
    }
}
