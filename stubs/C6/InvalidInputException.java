// Plain stand-in for merged library internals (unreached): when-branch error.
package C6;

public class InvalidInputException extends RuntimeException {
}
