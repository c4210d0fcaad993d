// Plain stand-in for merged library internals (gRPC retriable stream).
package channel;

public class BufferingStream {
    public boolean cancelled;
    public BufferingStream buffer;

    public void drain() {
    }

    public void commit(Substream substream) {
    }
}
