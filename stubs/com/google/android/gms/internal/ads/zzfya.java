// Plain stand-in for merged library internals (unreached): Mobile Ads immutable collection.
package com.google.android.gms.internal.ads;

public abstract class zzfya extends java.util.AbstractCollection {
}
