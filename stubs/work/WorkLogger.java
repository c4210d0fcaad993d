// Plain stand-in for merged library internals (unreached): WorkManager Logger.
package work;

public class WorkLogger {
    public static WorkLogger get() {
        return new WorkLogger();
    }

    public void error(String tag, String message) {
    }

    public void debug(String tag, String message) {
    }

    public void debug(String tag, String message, Throwable error) {
    }
}
