// Plain stand-in for merged library internals (media3).
package H0;

public class c0_2 {
    public A0.u_2 b;
}
