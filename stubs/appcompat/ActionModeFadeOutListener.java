// Plain stand-in for merged library internals (AppCompatDelegateImpl animator listener).
package appcompat;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class ActionModeFadeOutListener extends ViewPropertyAnimatorListenerAdapter {
    public ActionModeFadeOutListener(Object owner, int kind) {
    }
}
