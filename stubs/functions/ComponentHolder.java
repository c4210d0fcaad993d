// Plain stand-in for merged library internals (Firestore): an object whose items are transformed.
package functions;

public class ComponentHolder {
    public Object items;

    public ComponentHolder j() {
        return this;
    }
}
