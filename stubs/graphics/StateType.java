// Plain stand-in for merged library internals (unreached): Insets.
package graphics;

public class StateType {
    public static final StateType NONE = new StateType();
}
