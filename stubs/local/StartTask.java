// Plain stand-in for merged library internals (Firestore).
package local;

public class StartTask implements Runnable {
    public StartTask(LocalStore store, int kind) {
    }

    @Override
    public void run() {
    }
}
