// Plain stand-in for merged library internals (unreached): future cancellation.
package v;

public class CancellationToken {
}
