// Plain stand-in for merged library internals.
package z5;

public interface g_2 {
}
