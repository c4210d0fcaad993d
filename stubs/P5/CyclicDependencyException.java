// Plain stand-in for merged library internals (unreached): Firebase dependency cycle error.
package P5;

public class CyclicDependencyException extends RuntimeException {
    public CyclicDependencyException(String message) {
        super(message);
    }
}
