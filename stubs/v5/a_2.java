// Plain stand-in for merged library internals (Play review error codes).
package v5;

import java.util.HashMap;

public class a_2 {
    public static HashMap a;
    public static HashMap b;
}
