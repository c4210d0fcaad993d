// Stand-in for Cloud Firestore's FieldPath.
package com.google.firebase.firestore;

public class FieldPath {
    final String name;

    private FieldPath(String name) {
        this.name = name;
    }

    /**
     * Takes one name, while Firestore's of takes several segments.
     */
    public static FieldPath of(String name) {
        return new FieldPath(name);
    }
}
