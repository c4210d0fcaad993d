// Plain stand-in for merged library internals (unreached): media3 ParsableByteArray.
package r0;

public class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    public void setPosition(int position) {
    }

    public int readInt() {
        return 0;
    }
}
