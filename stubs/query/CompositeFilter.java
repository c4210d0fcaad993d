// Plain stand-in for merged library internals (unreached): Firestore CompositeFilter.
package query;

import java.util.List;

public class CompositeFilter extends Filter {
    public List filters;

    public boolean isConjunction() {
        return false;
    }
}
