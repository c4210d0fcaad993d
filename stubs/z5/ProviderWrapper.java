// Plain stand-in for merged library internals (unreached): provider wrapper.
package z5;

public class ProviderWrapper implements Provider {
    public ProviderWrapper(Provider provider) {
    }
}
