// Plain stand-in for merged library internals (media3).
package app.dispatch;

public class ListenerHolder {
    public Object sink;
}
