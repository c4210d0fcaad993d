// Plain stand-in for merged library internals (unreached): okio buffer.
package stream;

public class Buffer {
    public long size;
}
