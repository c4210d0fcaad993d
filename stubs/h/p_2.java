// Plain stand-in for merged library internals (AppCompatDelegateImpl animator listener).
package h;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class p_2 extends ViewPropertyAnimatorListenerAdapter {
    public p_2(Object owner, int kind) {
    }
}
