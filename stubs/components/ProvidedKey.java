// Plain stand-in for merged library internals (unreached): Firebase component key.
package components;

public class ProvidedKey {
    public ProvidedKey(Object key, boolean set) {
    }
}
