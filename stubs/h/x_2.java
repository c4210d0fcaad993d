// Plain stand-in for merged library internals (AppCompatDelegateImpl).
package h;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class x_2 {
    public ViewGroup V;
    public Object Q;
    public Window F_3;
    public Runnable R_3;
    public View P;
    public ViewPropertyAnimatorCompat S;
    public Object O;

    public void J() {
    }
}
