// Plain stand-in for merged library internals (GMS Rpc: the continuation applied to a resent request's result).
package cloudmessaging;

import com.google.android.gms.tasks.SuccessContinuation;

public class ResultContinuation {
    public static SuccessContinuation INSTANCE;
}
