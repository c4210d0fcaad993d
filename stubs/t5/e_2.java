// Plain stand-in for merged library internals (Play review manager).
package t5;

public class e_2 {
    public static E6.e_2 c;
    public String b;
    public u5.k_2 a;
}
