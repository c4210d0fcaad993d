// Plain stand-in for merged library internals (Room invalidation tracker).
package persistence;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TableChangeTracker {
    public TableChangeTracker database;
    public TableChangeTracker openHelper;
    public TableChangeTracker cleanupStatement;
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final java.util.ArrayList observerMap = new java.util.ArrayList();
    public boolean transactionalRefresh;

    public android.database.Cursor query(query.RawQuery query) {
        return null;
    }

    public storage.DatabaseWrapper getDatabase() {
        return null;
    }

    public int executeUpdate() {
        return 0;
    }

    /**
     * Always false here; Room returns true once its database is open and initialized.
     */
    public boolean ensureInitialized() {
        return false;
    }
}
