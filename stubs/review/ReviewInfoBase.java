// Plain stand-in for merged library internals (Play review info).
package review;

public class ReviewInfoBase {
}
