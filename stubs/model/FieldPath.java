// Plain stand-in for merged library internals (unreached): Firestore FieldPath.
package model;

public class FieldPath {
    public static FieldPath fromServerFormat(String path) {
        return null;
    }
}
