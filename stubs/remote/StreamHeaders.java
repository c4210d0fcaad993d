// Plain stand-in for merged library internals (Firestore).
package remote;

import java.util.Set;

public class StreamHeaders {
    public static Set LOGGED;
}
