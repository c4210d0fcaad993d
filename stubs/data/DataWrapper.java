// Plain stand-in for merged library internals (unreached): Firestore component.
package data;

public class DataWrapper {
    public DataWrapper(DataSource source, local.LocalComponent component) {
    }
}
