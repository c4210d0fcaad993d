// Plain stand-in for merged library internals (unreached): protobuf-lite CodedOutputStream.
package com.google.protobuf;

public class CodedOutputStream {
}
