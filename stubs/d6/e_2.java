// Plain stand-in for merged library internals.
package d6;

public class e_2 {
    public Object a;
    public Object b;
    public Object c;

    public void S(String name) {
    }

    public Object h() {
        return null;
    }
}
