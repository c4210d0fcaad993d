// Plain stand-in for merged library internals (unreached): media3 ExtractorInput.
package P0;

public class ExtractorInput {
    public void skip(int length) {
    }

    public void readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }
}
