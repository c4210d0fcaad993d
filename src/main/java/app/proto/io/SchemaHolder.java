/*
 * Bundles a message type's default instance with the parser that instance supplies, and fixes
 * recursionLimit at -1.
 */
package app.proto.io;

import com.google.common.base.Preconditions;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SchemaHolder {
    public final int recursionLimit;
    public final GeneratedMessageLite defaultInstance;
    public final Parser parser;
    public static final ThreadLocal localCache = new ThreadLocal<>();

    public SchemaHolder(GeneratedMessageLite defaultInstance) {
        // The null check fails with a named message before dynamicMethod would be called on a null
        // instance.
        Preconditions.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        // dynamic method 7 of the default instance yields the parser
        parser = (Parser) defaultInstance.dynamicMethod(7);
        recursionLimit = -1;
    }
}
