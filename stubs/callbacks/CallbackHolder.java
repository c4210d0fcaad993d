// Plain stand-in for merged library internals (unreached): media3 SNTP loader callback.
package callbacks;

public class CallbackHolder {
    public Object errorReporter;

    public void complete() {
    }
}
