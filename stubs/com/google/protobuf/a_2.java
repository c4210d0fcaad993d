// Plain stand-in for merged library internals (unreached): protobuf-lite AbstractMessageLite (protobuf is not on the build path).
package com.google.protobuf;

public class a_2 {
    public byte[] d() {
        return new byte[0];
    }

    public void e(q_2 output) {
    }
}
