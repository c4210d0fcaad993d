// Plain stand-in for merged library internals (unreached): HTTP/2 connection.
package transport;

import java.io.IOException;
import java.util.concurrent.Executor;

public class Connection {
    public final Object lock = new Object();
    public Executor executor;
    public Runnable readTask;
    public int maxConcurrentStreams;

    public void fail(IOException e) {
    }

    public void startPendingStreams() {
    }
}
