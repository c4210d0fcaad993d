// Plain stand-in for merged library internals (unreached): protobuf-lite ExtensionRegistryLite.
package com.google.protobuf;

public class v_2 {
    public static v_2 a() {
        return new v_2();
    }
}
