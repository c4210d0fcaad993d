// Plain stand-in for merged library internals (Room SQLite wrapper).
package storage;

public class DatabaseWrapper {
    public Object database;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
