// Plain stand-in for merged library internals (LoaderManager view model).
package l0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class b_2 extends ViewModel {
    public static ViewModelProvider.Factory f;
    public u.l_2 d;
}
