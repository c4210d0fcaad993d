// Plain stand-in for merged library internals.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
