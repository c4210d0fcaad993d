// Plain stand-in for merged library internals.
package n3;

public interface a_2 {
}
