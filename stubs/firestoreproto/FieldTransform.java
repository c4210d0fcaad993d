// Plain stand-in for merged library internals (unreached): Firestore proto.
package firestoreproto;

public class FieldTransform {
}
