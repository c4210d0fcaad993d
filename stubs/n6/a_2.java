// Plain stand-in for merged library internals (Firebase Installations entry).
package n6;

public class a_2 {
    public String a;
    public int b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public a_2(String fid, int status, String authToken, String refreshToken, long expiresIn, long tokenCreationTime, String fisError) {
    }
}
