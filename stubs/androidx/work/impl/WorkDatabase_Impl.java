// Plain stand-in for merged library internals (WorkManager database; work-runtime is not on the build path).
package androidx.work.impl;

public class WorkDatabase_Impl extends L1.i {
}
