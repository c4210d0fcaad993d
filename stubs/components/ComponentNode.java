// Plain stand-in for merged library internals (unreached): Firebase component graph node.
package components;

import java.util.HashSet;
import java.util.Set;

public class ComponentNode {
    public final ComponentRegistration registration;
    public final Set<ComponentNode> prerequisites = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(ComponentRegistration registration) {
        this.registration = registration;
    }
}
