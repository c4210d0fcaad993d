// Plain stand-in for merged library internals (unreached): protobuf-lite GeneratedMessageLite.
package com.google.protobuf;

public class GeneratedMessageLite extends AbstractMessageLite {
    public int getSerializedSize(Object schema) {
        // Always 0, unlike protobuf, which computes the encoded size.
        return 0;
    }

    public Object dynamicMethod(int method) {
        return null;
    }
}
