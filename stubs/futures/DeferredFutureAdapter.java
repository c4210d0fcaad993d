// Plain stand-in for merged library internals (unreached): Deferred future adapter tag.
package futures;

public class DeferredFutureAdapter {
}
