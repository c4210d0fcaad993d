// Plain stand-in for merged library internals.
package async;

import java.util.concurrent.Semaphore;

public class PermitRunner {
    public final Semaphore permits = new Semaphore(0);
}
