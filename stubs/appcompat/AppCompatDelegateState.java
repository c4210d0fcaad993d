// Plain stand-in for merged library internals (AppCompatDelegateImpl).
package appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class AppCompatDelegateState {
    public ViewGroup subDecor;
    public Object actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnim;
    public Object actionMode;

    /**
     * Empty here; AppCompat updates its predictive back callback.
     */
    public void updateBackInvokedCallbackState() {
    }
}
