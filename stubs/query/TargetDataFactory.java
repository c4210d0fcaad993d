// Plain stand-in for merged library internals (unreached): Firestore Query builder.
package query;

import model.ResourcePath;

public class TargetDataFactory {
    public static TargetDataFactory forPath(ResourcePath path) {
        return null;
    }

    public Query build() {
        return null;
    }
}
