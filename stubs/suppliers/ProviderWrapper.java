// Plain stand-in for merged library internals (unreached): provider wrapper.
package suppliers;

public class ProviderWrapper implements Provider {
    public ProviderWrapper(Provider provider) {
    }
}
