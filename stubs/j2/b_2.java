// Plain stand-in for merged library internals (WorkManager DAO).
package j2;

import androidx.work.impl.WorkDatabase_Impl;

public class b_2 {
    public b_2(WorkDatabase_Impl database, int kind) {
    }

    public void e(c_2 entity) {
    }
}
