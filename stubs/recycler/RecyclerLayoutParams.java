// Plain stand-in for merged library internals (unreached): RecyclerView.LayoutParams.
package recycler;

import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.LayoutParams {
    public boolean insetsDirty;

    public RecyclerLayoutParams() {
        super(0, 0);
    }
}
