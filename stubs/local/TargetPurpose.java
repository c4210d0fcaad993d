// Plain stand-in for merged library internals (unreached): Firestore TargetPurpose.
package local;

public enum TargetPurpose {
    LISTEN
}
