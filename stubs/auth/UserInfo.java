// Plain stand-in for merged library internals (Firebase user).
package auth;

public class UserInfo {
    public String uid;
}
