// Plain stand-in for merged library internals (unreached): protobuf-lite CodedOutputStream.
package com.google.protobuf;

public class q_2 {
    public q_2(byte[] buffer, int offset, int length) {
    }

    public int a0() {
        return 0;
    }
}
