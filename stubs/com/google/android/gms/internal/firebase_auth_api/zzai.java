// Plain stand-in for merged library internals (unreached): Firebase Auth immutable collection.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class zzai extends java.util.AbstractCollection {
}
