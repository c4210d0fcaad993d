// Plain stand-in for merged library internals (Play review error codes: their names and documentation anchors).
package review;

import java.util.HashMap;

public class ReviewErrors {
    public static HashMap names;
    public static HashMap anchors;
}
