// Plain stand-in for merged library internals (Firestore).
package local;

public class KeyReference {
    public KeyReference(model.DocKey key, int targetId) {
    }
}
