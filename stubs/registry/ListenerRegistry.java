// Plain stand-in for merged library internals (Firebase Storage).
package registry;

public class ListenerRegistry {
    public static ListenerRegistry INSTANCE;

    public void remove(Object key) {
    }
}
