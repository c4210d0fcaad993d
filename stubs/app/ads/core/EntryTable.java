// Plain stand-in for merged library internals (Firestore reference set).
package app.ads.core;

public class EntryTable {
    public Object byKey;
    public Object byTarget;
}
