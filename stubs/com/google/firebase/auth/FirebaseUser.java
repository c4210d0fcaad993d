// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

/**
 * A concrete class here, while Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid, phoneNumber;
    private final boolean anonymous;
    public boolean newUserFlag;

    FirebaseUser(String uid, String phoneNumber, boolean anonymous) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
