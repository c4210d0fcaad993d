// Plain stand-in for merged library internals (Firebase Installations entry).
package installations;

public class PersistedInstallationEntry {
    public String firebaseInstallationId;
    public int registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisError;

    /**
     * Discards arguments, unlike Firebase entries, which keep them.
     */
    public PersistedInstallationEntry(String fid, int status, String authToken, String refreshToken, long expiresIn, long tokenCreationTime, String fisError) {
    }
}
