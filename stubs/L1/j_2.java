// Plain stand-in for merged library internals (Room query).
package L1;

public class j_2 {
    public static j_2 k(int argCount, String sql) {
        return null;
    }

    public void m(int index) {
    }

    public void n(int index, String value) {
    }

    public void o() {
    }
}
