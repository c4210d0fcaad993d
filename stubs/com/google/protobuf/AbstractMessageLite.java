// Plain stand-in for merged library internals (unreached): protobuf-lite AbstractMessageLite (protobuf is not on the build path).
package com.google.protobuf;

public class AbstractMessageLite {
    public byte[] toByteArray() {
        // Always empty, unlike protobuf, which serializes the message.
        return new byte[0];
    }

    public void writeTo(CodedOutputStream output) {
    }
}
