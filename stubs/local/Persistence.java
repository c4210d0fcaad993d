// Plain stand-in for merged library internals (Firestore).
package local;

public class Persistence {
    /**
     * Never runs the runnable; Firestore runs it in a transaction.
     */
    public void run(String action, Runnable runnable) {
    }

    public Persistence referenceDelegate() {
        return this;
    }

    public void removeReference(model.DocKey key) {
    }
}
