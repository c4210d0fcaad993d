// Plain stand-in for merged library internals (unreached): protobuf-lite GeneratedMessageLite.
package com.google.protobuf;

public class E_2 extends a_2 {
    public int c(Object schema) {
        return 0;
    }

    public Object h(int method) {
        return null;
    }
}
