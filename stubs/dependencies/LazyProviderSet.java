// Plain stand-in for merged library internals (Firebase components).
package dependencies;

import java.util.Set;

public class LazyProviderSet {
    public Set values;
    public Set pending;
}
