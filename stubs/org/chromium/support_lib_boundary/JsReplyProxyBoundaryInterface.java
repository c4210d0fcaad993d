// Plain stand-in for merged library internals (unreached): androidx.webkit boundary interface.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
