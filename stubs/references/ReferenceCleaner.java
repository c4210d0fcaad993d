// Plain stand-in for merged library internals.
package references;

public class ReferenceCleaner {
    public Object queue;

    public void cleanUp(support.TrackedReference reference) {
    }
}
