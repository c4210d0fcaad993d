// Plain stand-in for merged library internals (unreached): future.
package l2;

public class AsyncFuture {
}
