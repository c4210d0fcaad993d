// Stand-in for Firebase Auth's FirebaseAuthMissingActivityForRecaptchaException (the code also calls it N5.k_2).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseException {
}
