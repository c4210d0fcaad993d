// Plain stand-in for merged library internals (Firestore).
package local;

public class ViewChanges {
    public int targetId;
    public collections.ImmutableSet added;
    public collections.ImmutableSet removed;
    public boolean fromCache;
}
