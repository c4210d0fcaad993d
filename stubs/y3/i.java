// Plain stand-in for merged library internals (datatransport).
package y3;

public class i {
    public static d6.e_2 a() {
        return new d6.e_2();
    }
}
