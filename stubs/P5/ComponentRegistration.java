// Plain stand-in for merged library internals (unreached): Firebase component.
package P5;

import java.util.List;
import java.util.Set;

public class ComponentRegistration {
    public Set provides;
    public List<ComponentRegistration> dependencies;
    public int multiplicity;
    public int kind;
    public Object key;
}
