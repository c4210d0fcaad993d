// Plain stand-in for merged library internals (Firestore).
package H0;

public class D_2 {
    public Object b;

    public D_2 j() {
        return this;
    }
}
