// Plain stand-in for merged library internals (unreached): protobuf-lite CodedOutputStream logger.
package com.google.protobuf;

import java.util.logging.Logger;

public class s_2 {
    public static Logger d;
}
