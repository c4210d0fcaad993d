// Plain stand-in for merged library internals (Firestore).
package errors;

public class StoreException extends Exception {
    public StoreException(String message, ErrorCode code) {
        super(message);
    }
}
