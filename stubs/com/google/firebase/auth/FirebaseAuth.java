// Stand-in for Firebase Auth: one process-wide instance without a server; the phone code is written to the log (tag FirebaseAuth).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

import authapi.SignInCallback;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** the app (none here), the sign-in backend, the current user and the tenant id, as HomeActivity reads them */
    public FirebaseApp app;
    public final Backend backend = new Backend();
    public FirebaseUser currentUser;
    public String tenantId;

    /** the pending phone verification */
    String verificationId, code, phoneNumber;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** succeeds only with the code of the pending verification */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            if (code == null || !code.equals(credential.smsCode) || !verificationId.equals(credential.verificationId)) {
                throw new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid.");
            }
            // The same phone number always gives the same uid here; Firebase assigns the uid on
            // its server.
            currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(phoneNumber.getBytes()).toString(), phoneNumber, false);
            return new AuthResult(currentUser);
        });
    }

    public static final class Backend {
        /** anonymous sign-in */
        public Task<AuthResult> zza(FirebaseApp app, SignInCallback callback, String tenantId) {
            return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
                callback.auth.currentUser = new FirebaseUser(UUID.randomUUID().toString(), null, true);
                return new AuthResult(callback.auth.currentUser);
            });
        }
    }
}
