// Plain stand-in for merged library internals (unreached): serializable provider.
package z5;

public class SerializableProvider implements Provider {
    public SerializableProvider(Provider provider) {
    }
}
