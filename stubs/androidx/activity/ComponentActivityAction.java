// Plain stand-in for merged library internals (ComponentActivity: a Runnable's body, reached through a static accessor).
package androidx.activity;

public class ComponentActivityAction {
    public static void run(ComponentActivityAction owner) {
    }
}
