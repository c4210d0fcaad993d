// Plain stand-in for merged library internals (LoaderManager view model).
package loadermanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class LoaderViewModel extends ViewModel {
    public static ViewModelProvider.Factory FACTORY;
    public collections.SparseArrayData loaders;
}
