package app.proto.io;

import transport.KnownSizeStream;

import com.google.protobuf.E_2;
import com.google.protobuf.l0_2;
import com.google.protobuf.q_2;
import com.google.protobuf.s_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements KnownSizeStream {
    public com.google.protobuf.a_2 message;
    public final l0_2 schema;
    public ByteArrayInputStream bytes;

    public ProtoInputStream(com.google.protobuf.a_2 message, l0_2 protobufSchema) {
        this.message = message;
        schema = protobufSchema;
    }

    @Override
    public final int available() {
        if (message != null) {
            return ((E_2) message).c(null);
        } else {
            return this.bytes != null ? this.bytes.available() : 0;
        }
    }

    @Override
    public final int read() {
        if (message != null) {
            bytes = new ByteArrayInputStream(message.d());
            message = null;
        }

        return bytes != null ? bytes.read() : -1;
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        int minimumByteSize;
        if (message != null) {
            minimumByteSize = ((E_2) message).c(null);
            if (minimumByteSize == 0) {
                message = null;
                bytes = null;
                return -1;
            }

            // the whole message fits: serialize it straight into the caller's buffer
            if (length >= minimumByteSize) {
                Logger logger = s_2.d;
                q_2 cis = new q_2(output, offset, minimumByteSize);
                message.e(cis);
                if (cis.a0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                bytes = null;
                return minimumByteSize;
            }

            bytes = new ByteArrayInputStream(message.d());
            message = null;
        }

        if (bytes != null) {
            return bytes.read(output, offset, length);
        } else {
            return -1;
        }
    }
}
