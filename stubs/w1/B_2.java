// Plain stand-in for merged library internals (media3 TS section reader).
package w1;

public class B_2 {
    public B_2(Object reader) {
    }
}
