// Plain stand-in for merged library internals (unreached): okio sink.
package stream;

import java.io.IOException;

public class Sink {
    public void write(long byteCount, Buffer source) throws IOException {
    }

    public void close() throws IOException {
    }
}
