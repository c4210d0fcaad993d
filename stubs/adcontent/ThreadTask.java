// Plain stand-in for merged library internals (Mobile Ads).
package adcontent;

public class ThreadTask {
    public static void attachThread(ThreadTask task, Thread thread) {
    }

    public void execute() {
    }
}
