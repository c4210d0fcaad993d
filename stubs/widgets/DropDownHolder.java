// Plain stand-in for merged library internals (unreached): drop-down popup holder.
package widgets;

public class DropDownHolder {
    public Object popup;

    public void drawableStateChanged() {
    }
}
