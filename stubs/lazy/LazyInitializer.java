// Plain stand-in for merged library internals (unreached): lazy initializer.
package lazy;

public interface LazyInitializer {
}
