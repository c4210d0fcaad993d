/*
 * Presents a protobuf lite message as an InputStream that is encoded only when first read. While
 * message is non-null nothing has been encoded. The first read either writes straight into the
 * caller's array, when it has room for the whole message, or turns the message into a
 * ByteArrayInputStream in bytes for later reads to drain. Clearing message at that point makes the
 * switch one-way, and both fields null means the stream has ended.
 */
package app.proto.io;

import transport.KnownSizeStream;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ArrayEncoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ProtoInputStream extends InputStream implements KnownSizeStream {
    public com.google.protobuf.AbstractMessageLite message;
    public final Parser parser;
    public ByteArrayInputStream bytes;

    public ProtoInputStream(com.google.protobuf.AbstractMessageLite message, Parser messageParser) {
        this.message = message;
        parser = messageParser;
    }

    @Override
    public final int available() {
        if (message != null) {
            // Before anything is encoded, the full encoded size counts as available.
            return ((GeneratedMessageLite) message).getSerializedSize(null);
        } else {
            return this.bytes != null ? this.bytes.available() : 0;
        }
    }

    @Override
    public final int read() {
        if (message != null) {
            bytes = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        return bytes != null ? bytes.read() : -1;
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        int serializedSize;
        if (message != null) {
            serializedSize = ((GeneratedMessageLite) message).getSerializedSize(null);
            // A message that encodes to zero bytes ends the stream at once: both fields are
            // cleared, so this read and every later one return -1.
            if (serializedSize == 0) {
                message = null;
                bytes = null;
                return -1;
            }

            // the whole message fits: serialize it straight into the caller's buffer
            if (length >= serializedSize) {
                ArrayEncoder encoder = new ArrayEncoder(output, offset, serializedSize);
                message.writeTo(encoder);
                // Any gap left in the caller's range means the message wrote fewer bytes than its
                // reported size, and the read fails rather than return unfilled bytes.
                if (encoder.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                bytes = null;
                return serializedSize;
            }

            // The buffer is too small, e.g. 10 encoded bytes with length 4: the whole message
            // becomes a 10-byte stream, this call returns 4, and the next calls drain the other 6.
            bytes = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }

        if (bytes != null) {
            return bytes.read(output, offset, length);
        } else {
            return -1;
        }
    }
}
