// Plain stand-in for merged library internals (unreached): Firestore SnapshotVersion.
package model;

public class SnapshotVersion {
}
