// Plain stand-in for merged library internals (Firestore).
package model;

public class VersionStamp {
}
