// Plain stand-in for merged library internals (Firebase components).
package providers;

public interface ValueProvider {
    Object get();
}
