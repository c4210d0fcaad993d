// Plain stand-in for merged library internals (GMS Rpc).
package r4;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public class b_2 {
    public Task a(Bundle data) {
        return null;
    }
}
