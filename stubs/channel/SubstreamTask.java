// Plain stand-in for merged library internals (gRPC).
package channel;

public class SubstreamTask {
    public SubstreamTask owner;
    public Object stream;
    public Substream substream;
}
