// Plain stand-in for merged library internals (unreached): lazy initializer.
package v7;

public interface LazyInitializer {
}
