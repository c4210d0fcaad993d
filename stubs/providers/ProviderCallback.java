// Plain stand-in for merged library internals (Firebase components).
package providers;

public interface ProviderCallback {
    void onProvided(ValueProvider provider);
}
