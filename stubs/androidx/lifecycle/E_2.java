// Plain stand-in for merged library internals (ProcessLifecycleOwner).
package androidx.lifecycle;

import androidx.lifecycle.LifecycleRegistry;

public class E_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry f;
}
