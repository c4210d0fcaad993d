// Plain stand-in for merged library internals.
package I0;

public class d_2 {
    public boolean b;
    public Object c;
}
