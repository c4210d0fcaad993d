// Plain stand-in for merged library internals (unreached): lazy value.
package j7;

public class LazyValue {
    public LazyValue(v7.LazyInitializer initializer) {
    }
}
