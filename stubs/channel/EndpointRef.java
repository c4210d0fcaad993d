// Plain stand-in for merged library internals (gRPC).
package channel;

public class EndpointRef {
    public Object endpoint;
}
