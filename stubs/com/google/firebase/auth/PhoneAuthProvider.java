// Stand-in for Firebase Auth's PhoneAuthProvider: the 6-digit code goes to the log (tag FirebaseAuth) as the SMS would bring it.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.UUID;

public class PhoneAuthProvider {

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        FirebaseAuth auth = options.auth;
        String verificationId = UUID.randomUUID().toString();
        // The code is logged and no SMS is sent, for example 4217 logged as 004217;
        // onVerificationCompleted and onVerificationFailed are never called.
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        auth.verificationId = verificationId;
        auth.code = code;
        auth.phoneNumber = options.phoneNumber;
        Log.i("FirebaseAuth", "SMS verification code for " + options.phoneNumber + (options.token != null ? " (resent)" : "") + ": " + code);
        TaskExecutors.MAIN_THREAD.execute(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
