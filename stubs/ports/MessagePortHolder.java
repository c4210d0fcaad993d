// Plain stand-in for merged library internals (unreached): androidx.webkit WebMessagePortImpl.
package ports;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MessagePortHolder {
    public static Object INIT_TOKEN;
    public WebMessagePortBoundaryInterface port;

    public MessagePortHolder(char marker, int kind) {
    }
}
