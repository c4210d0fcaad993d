// Plain stand-in for merged library internals.
package F3;

public interface f_2 {
    Object apply_2(Object obj);
}
