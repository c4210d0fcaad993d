// Plain stand-in for merged library internals (unreached): WindowInsetsCompat.
package viewcompat;

public class ViewInsets {
    public InsetsHolder impl;

    public int insetLeft() {
        return 0;
    }

    public int insetTop() {
        return 0;
    }

    public int insetRight() {
        return 0;
    }

    public int insetBottom() {
        return 0;
    }
}
