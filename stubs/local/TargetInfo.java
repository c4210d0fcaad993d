// Plain stand-in for merged library internals (Firestore).
package local;

public class TargetInfo {
    public Object target;
    public int targetId;
    public long sequenceNumber;
    public Object purpose;
    public model.VersionStamp snapshotVersion;
    public Object resumeToken;
    public int expectedCount;

    /**
     * Ignores its arguments; Firestore's TargetData stores them.
     */
    public TargetInfo(Object target, int targetId, long sequenceNumber, Object purpose, model.VersionStamp snapshotVersion,
            model.VersionStamp lastLimboFreeSnapshotVersion, Object resumeToken, int expectedCount) {
    }
}
