// Plain stand-in for merged library internals (unreached): RecyclerView.Recycler.
package recycler;

import java.util.ArrayList;

public class ViewRecycler {
    public final ArrayList cachedViews = new ArrayList();

    public void recycleCachedViewAt(int index) {
    }
}
