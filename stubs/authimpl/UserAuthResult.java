// Stand-in for Firebase Auth's AuthResult (the code also calls it O5.L).
package authimpl;

import com.google.firebase.auth.FirebaseUser;

public class UserAuthResult {
    private final FirebaseUser user;

    public UserAuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
