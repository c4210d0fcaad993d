// Plain stand-in for merged library internals.
package o3;

public interface b_2 {
    Object m(Object model);
}
