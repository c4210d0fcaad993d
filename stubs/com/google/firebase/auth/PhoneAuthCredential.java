// Stand-in for Firebase Auth's PhoneAuthCredential (the code also calls it N5.t_2).
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId, smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
