// Plain stand-in for merged library internals (unreached): protobuf-lite Parser (what a message's dynamic method GET_PARSER yields).
package com.google.protobuf;

public interface Parser {
}
