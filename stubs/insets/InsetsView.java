// Plain stand-in for merged library internals (unreached): material insets view.
package insets;

public class InsetsView {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public void applyInsets() {
    }
}
