// Plain stand-in for merged library internals (GMS Rpc: the executor its continuations run on).
package cloudmessaging;

import java.util.concurrent.Executor;

public class DirectExecutor {
    public static Executor INSTANCE;
}
