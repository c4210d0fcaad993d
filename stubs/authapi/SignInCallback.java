// Stand-in for Firebase Auth's sign-in callback, which makes the signed-in user the current one.
package authapi;

import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback {
    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
