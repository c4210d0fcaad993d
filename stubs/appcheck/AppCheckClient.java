// Plain stand-in for merged library internals (Firebase App Check).
package appcheck;

public class AppCheckClient {
    public AppCheckClient storage;
    public dependencies.LazyValue preferences;
    public StoredToken cachedToken;
}
