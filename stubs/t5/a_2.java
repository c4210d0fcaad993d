// Plain stand-in for merged library internals (Play review info).
package t5;

public class a_2 {
}
