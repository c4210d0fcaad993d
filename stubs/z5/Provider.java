// Plain stand-in for merged library internals (unreached): provider.
package z5;

public interface Provider {
}
