// Plain stand-in for merged library internals (unreached): UMP consent SDK immutable collection.
package com.google.android.gms.internal.consent_sdk;

public abstract class zzdb extends java.util.AbstractCollection {
}
