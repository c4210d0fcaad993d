// Plain stand-in for merged library internals (unreached): androidx.webkit boundary interface (webkit is not on the build path).
package org.chromium.support_lib_boundary;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Object factory);
}
