// Plain stand-in for merged library internals (unreached): SNTP error callback.
package reporting;

import java.io.IOException;

public class ErrorReporter {
    public void reportError(IOException error) {
    }
}
