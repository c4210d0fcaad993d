// Plain stand-in for merged library internals.
package Z5;

public class i {
    public i b;
    public i a;

    public String f() {
        return null;
    }
}
