// Plain stand-in for merged library internals (unreached): androidx.webkit peer factory.
package peers;

public class PeerFactory {
    public PeerFactory(Object boundary, int kind) {
    }
}
