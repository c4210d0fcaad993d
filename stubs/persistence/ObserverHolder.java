// Plain stand-in for merged library internals (Room).
package persistence;

import java.util.Set;

public class ObserverHolder {
    public void notifyByTableInvalidStatus(Set invalidatedIds) {
    }
}
