// Plain stand-in for merged library internals (unreached): Firestore FieldIndex segment.
package model;

public class OrderByField {
    public OrderByField(int kind, FieldPath path) {
    }
}
