// Plain stand-in for merged library internals (LoaderManager loader info).
package l0;

public class a_2 {
    public q4.d_2 l;
    public I0.d_2 n;
    public Object e;
    public int c;
}
