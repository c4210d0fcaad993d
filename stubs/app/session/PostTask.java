// Plain stand-in for merged library internals (androidx ActivityRecreator).
package app.session;

public class PostTask implements Runnable {
    public PostTask(int kind, Object first, Object second, boolean flag) {
    }

    @Override
    public void run() {
    }
}
