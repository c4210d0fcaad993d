// Plain stand-in for merged library internals.
package support;

import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference {
    public TrackedReference(Object referent) {
        super(referent);
    }
}
