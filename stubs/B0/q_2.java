// Plain stand-in for merged library internals (Firestore).
package B0;

public class q_2 {
    public q_2 c0;
    public Object b;

    public void b() {
    }
}
