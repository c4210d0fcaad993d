// Plain stand-in for merged library internals (protobuf ByteString).
package com.google.protobuf;

public class ByteString {
}
