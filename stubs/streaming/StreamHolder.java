// Plain stand-in for merged library internals (gRPC).
package streaming;

public class StreamHolder {
    public Object stream;
}
