// Stand-in for FirebaseUI's ClassSnapshotParser (the code also calls it parsing.ModelParser).
package firestoreui;

public class ModelParser<T> {
    public final Class<T> type;

    public ModelParser(Class<T> type, int kind) {
        this.type = type;
    }
}
