// Plain stand-in for merged library internals (gRPC).
package stream;

public class RequestTask {
    public channel.MessageReader reader;

    public void fail(Throwable error) {
    }
}
