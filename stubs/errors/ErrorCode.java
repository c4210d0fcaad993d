// Plain stand-in for merged library internals (Firestore).
package errors;

public enum ErrorCode {
    CANCELLED
}
