// Plain stand-in for merged library internals.
package app.dialog;

public class DialogHolder {
    public void dismiss() {
    }
}
