// Plain stand-in for merged library internals (Firebase App Check).
package appcheck;

public class StoredToken {
    public static StoredToken parseDefaultToken(String token) {
        return null;
    }

    public static StoredToken parseUnknownToken(String token) {
        return null;
    }
}
