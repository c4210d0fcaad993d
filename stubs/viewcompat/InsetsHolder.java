// Plain stand-in for merged library internals (unreached): WindowInsetsCompat.Impl.
package viewcompat;

public class InsetsHolder {
    public Object systemInsets() {
        return null;
    }

    public ViewInsets consumeSystemInsets() {
        return null;
    }
}
