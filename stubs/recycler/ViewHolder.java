// Plain stand-in for merged library internals (unreached): RecyclerView.ViewHolder.
package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class ViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public int flags;
    public List payloads;
    public List unmodifiablePayloads;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isRemoved() {
        return false;
    }

    public boolean shouldIgnore() {
        return false;
    }

    public void addFlags(int flags) {
    }

    public void offsetPosition(int offset, boolean applyToPreLayout) {
    }
}
