// Plain stand-in for merged library internals.
package futures;

public class BaseFuture {
    public void complete(Object value) {
    }

    public void fail(Throwable error) {
    }
}
