// Plain stand-in for merged library internals (unreached): protobuf Timestamp.
package com.google.protobuf;

public class Timestamp {
    public long getSeconds() {
        return 0;
    }

    public int getNanos() {
        return 0;
    }
}
