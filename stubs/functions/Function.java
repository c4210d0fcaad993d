// Plain stand-in for merged library internals: the one-method function interface of several libraries.
package functions;

public interface Function {
    Object apply(Object value);
}
