// Plain stand-in for merged library internals (unreached): WorkManager WorkConstraintsTracker.
package constraints;

import android.content.Context;

import java.util.List;

public class WorkConstraintsTracker {
    public WorkConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List workSpecs) {
    }

    public boolean areAllConstraintsMet(String id) {
        // Always false; WorkManager checks the spec's constraints.
        return false;
    }
}
