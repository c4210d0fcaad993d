// Plain stand-in for merged library internals (unreached): Deferred future adapter tag.
package D1;

public class DeferredFutureAdapter {
}
