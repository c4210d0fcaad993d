// Plain stand-in for merged library internals.
package w;

public class f_2 {
    public Object[] B;
}
