// Plain stand-in for merged library internals (unreached): provider.
package suppliers;

public interface Provider {
}
