// Plain stand-in for merged library internals (Loader).
package q4;

public class d_2 {
    public Object a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public Object g;
    public Object h;
}
