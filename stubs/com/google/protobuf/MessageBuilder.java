// Plain stand-in for merged library internals (unreached): protobuf-lite message builder.
package com.google.protobuf;

public class MessageBuilder {
    public Object instance;

    public void copyOnWrite() {
    }

    public Object build() {
        return null;
    }
}
