// Plain stand-in for merged library internals (unreached): protobuf-lite ExtensionRegistryLite.
package com.google.protobuf;

public class ExtensionRegistryLite {
    public static ExtensionRegistryLite getEmptyRegistry() {
        // New instance per call; protobuf returns one shared empty registry.
        return new ExtensionRegistryLite();
    }
}
