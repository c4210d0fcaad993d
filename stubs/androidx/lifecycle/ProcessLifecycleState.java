// Plain stand-in for merged library internals (ProcessLifecycleOwner's private counters, flags and registry).
package androidx.lifecycle;

import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
