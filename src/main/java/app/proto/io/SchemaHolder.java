package app.proto.io;

import checks.NullChecks;

import com.google.protobuf.E_2;
import com.google.protobuf.l0_2;

public final class SchemaHolder {
    public final int sizeHint;
    public final E_2 defaultInstance;
    public final l0_2 schema;
    public static final ThreadLocal localCache = new ThreadLocal<>();

    public SchemaHolder(E_2 defaultInstance) {
        NullChecks.notNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        // dynamic method 7 of the default instance yields the schema
        schema = (l0_2) defaultInstance.h(7);
        sizeHint = -1;
    }
}
