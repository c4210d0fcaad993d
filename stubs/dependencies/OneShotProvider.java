// Plain stand-in for merged library internals (Firebase components).
package dependencies;

public class OneShotProvider {
    public static Object EMPTY;
    public Object delegate;
    public providers.ProviderCallback callback;
}
