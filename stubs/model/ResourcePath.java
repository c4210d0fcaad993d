// Plain stand-in for merged library internals (unreached): Firestore ResourcePath.
package model;

import java.util.List;

public class ResourcePath {
    public static final ResourcePath EMPTY = new ResourcePath();
    public List segments;

    public ResourcePath append(String segment) {
        return null;
    }
}
