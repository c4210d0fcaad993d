package app.proto.io;

import com.google.protobuf.v_2;

public abstract class RegistryHolder {
    public static volatile v_2 extensionRegistry = v_2.a();
}
