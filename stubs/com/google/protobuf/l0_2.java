// Plain stand-in for merged library internals (unreached): protobuf-lite Schema.
package com.google.protobuf;

public interface l0_2 {
}
