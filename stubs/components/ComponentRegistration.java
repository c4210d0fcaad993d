// Plain stand-in for merged library internals (unreached): Firebase component.
package components;

import java.util.List;
import java.util.Set;

public class ComponentRegistration {
    public Set provides;
    public List<ComponentRegistration> dependencies;
    public int multiplicity;
    public int kind;
    public Object key;
}
