// Plain stand-in for merged library internals (unreached): future.
package futures;

public class AsyncFuture {
}
