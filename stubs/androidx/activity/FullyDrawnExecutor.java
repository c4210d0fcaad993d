// Plain stand-in for merged library internals (ComponentActivity's report-fully-drawn executor, package-private there).
package androidx.activity;

public class FullyDrawnExecutor {
    public Runnable runnable;
}
