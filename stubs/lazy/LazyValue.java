// Plain stand-in for merged library internals (unreached): lazy value.
package lazy;

public class LazyValue {
    public LazyValue(LazyInitializer initializer) {
    }
}
