// Plain stand-in for merged library internals (unreached): WorkManager WorkSpecDao.
package workspec;

public class WorkSpecDao {
    public WorkSpec getWorkSpec(String id) {
        return null;
    }
}
