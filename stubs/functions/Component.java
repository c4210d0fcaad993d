// Plain stand-in for merged library internals (Firestore): an object whose parent's items are transformed.
package functions;

public class Component {
    public Component parent;
    public Object items;

    public void b() {
    }
}
