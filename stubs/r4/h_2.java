// Plain stand-in for merged library internals (GMS Rpc).
package r4;

import java.util.concurrent.Executor;

public class h_2 {
    public static Executor c;
}
