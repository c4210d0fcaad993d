// Plain stand-in for merged library internals (gRPC).
package channel;

public class MessageReader {
    public int pendingDeliveries;

    public boolean isClosed() {
        return false;
    }

    public void deliver() {
    }
}
