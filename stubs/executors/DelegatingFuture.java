// Plain stand-in for merged library internals.
package executors;

public class DelegatingFuture extends futures.BaseFuture {
}
