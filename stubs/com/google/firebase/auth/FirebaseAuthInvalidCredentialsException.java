// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (the code also calls it N5.j_2).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
