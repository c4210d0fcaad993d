// Plain stand-in for merged library internals (unreached): Firestore index proto.
package indexproto;

public enum OrderDirection {
    ASCENDING
}
