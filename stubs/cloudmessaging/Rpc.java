// Plain stand-in for merged library internals (GMS Rpc).
package cloudmessaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public class Rpc {
    public Task sendRequest(Bundle data) {
        return null;
    }
}
