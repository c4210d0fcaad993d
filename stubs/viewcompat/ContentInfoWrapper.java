// Plain stand-in for merged library internals (unreached): ContentInfoCompat.
package viewcompat;

import context.ContextHolder;

public class ContentInfoWrapper {
    public ContentInfoWrapper(ContextHolder info) {
    }
}
