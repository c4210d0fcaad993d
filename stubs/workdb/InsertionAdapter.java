// Plain stand-in for merged library internals (WorkManager DAO: its entity insertion adapter).
package workdb;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertionAdapter {
    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
    }

    public void insert(WorkEntity entity) {
    }
}
