// Stand-in for Firebase Auth's FirebaseAuthMissingActivityForRecaptchaException.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseException {
}
