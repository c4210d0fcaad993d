// Plain stand-in for merged library internals (Play review service client, which the review manager wraps).
package review;

public class ReviewService {
    public static PlayCoreLogger logger;
    public String packageName;
    public ServiceConnector connector;
}
