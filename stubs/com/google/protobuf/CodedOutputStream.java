// Plain stand-in for merged library internals (unreached): protobuf-lite CodedOutputStream (its static logger).
package com.google.protobuf;

import java.util.logging.Logger;

public class CodedOutputStream {
    public static Logger logger;
}
