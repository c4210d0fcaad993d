// Plain stand-in for merged library internals (Firestore).
package model;

public class DocKey {
    public static collections.ImmutableSet EMPTY_SET;
}
