// Plain stand-in for merged library internals (unreached): Firebase dependency cycle error.
package components;

public class CyclicDependencyException extends RuntimeException {
    public CyclicDependencyException(String message) {
        super(message);
    }
}
