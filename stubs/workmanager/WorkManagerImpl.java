// Plain stand-in for merged library internals (unreached): WorkManagerImpl.
package workmanager;

import android.content.Context;

public class WorkManagerImpl {
    public WorkManagerImpl database;

    public static WorkManagerImpl getInstance(Context context) {
        return null;
    }

    public workspec.WorkSpecDao workSpecDao() {
        return null;
    }
}
