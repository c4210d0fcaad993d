// Plain stand-in for merged library internals (unreached): protobuf ByteString (protobuf is not on the build path).
package com.google.protobuf;

public class ByteString {
}
