// Plain stand-in for merged library internals (Firebase components).
package dependencies;

public class LazyValue {
    public Object get() {
        return null;
    }
}
