// Plain stand-in for merged library internals (unreached): media3 ParserException.
package o0;

public class ParserException extends Exception {
    public static ParserException create(String message) {
        return new ParserException();
    }
}
