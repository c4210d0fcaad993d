// Plain stand-in for merged library internals (unreached): serializable provider.
package suppliers;

public class SerializableProvider implements Provider {
    public SerializableProvider(Provider provider) {
    }
}
