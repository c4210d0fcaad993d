// Plain stand-in for merged library internals (ComponentActivity's lifecycle observer that hands the back-invoked
// dispatcher to the OnBackPressedDispatcher, a private lambda there).
package androidx.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BackInvokerObserver implements LifecycleEventObserver {
    public BackInvokerObserver(OnBackPressedDispatcher dispatcher, FragmentActivity activity) {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
