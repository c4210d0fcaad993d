// Plain stand-in for merged library internals (unreached): protobuf-lite CodedOutputStream.ArrayEncoder (private), the encoder
// CodedOutputStream.newInstance(byte[], int, int) makes.
package com.google.protobuf;

public class ArrayEncoder extends CodedOutputStream {
    public ArrayEncoder(byte[] buffer, int offset, int length) {
    }

    public int spaceLeft() {
        // Always 0, unlike protobuf's encoder, which reports bytes left.
        return 0;
    }
}
