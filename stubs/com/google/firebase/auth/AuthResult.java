// Stand-in for Firebase Auth's AuthResult (an interface there; a class here, as the code makes one itself).
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
