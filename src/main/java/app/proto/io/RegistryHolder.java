/*
 * Holds one shared volatile extension registry, which starts out empty.
 */
package app.proto.io;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class RegistryHolder {
    public static volatile ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
