// Plain stand-in for merged library internals (GMS Rpc).
package r4;

import com.google.android.gms.tasks.SuccessContinuation;

public class d_2 {
    public static SuccessContinuation d;
}
