/*
 * Binds a list of StatusItem entries to grid cells. Each cell loads its thumbnail from the item's
 * URI with Glide, shows a play icon for paths ending in .mp4, and in mode 1 also shows a delete
 * control wired to MenuClickListener. Tapping a cell opens ViewerActivity with the whole list, the
 * tapped index read from the view tag, and a flag that is true only in mode 1. The items field
 * holds the caller's own list object, so refresh only redraws after that list has been changed
 * elsewhere.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.status.SavedStatusFragment;
import app.tv.ui.MenuClickListener;

import com.bumptech.glide.Glide;
import com.galsara.live.tv.R;
import com.galsara.live.tv.status.activity.ViewerActivity;

import java.util.ArrayList;

import model.StatusItem;

// Grid of the status tabs: mode 0 = WhatsApp statuses, 1 = saved statuses
public final class StatusGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final Context context;
    public final ArrayList<StatusItem> items;
    public final int mode;

    public StatusGridAdapter(Context context, ArrayList<StatusItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Walks the fragments of the hosting activity and calls loadSavedStatuses on each
     * SavedStatusFragment among them. The context must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    public final void showEmptyState() {
        for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavedStatusFragment) ((SavedStatusFragment) fragment).loadSavedStatuses();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views are
        // looked up by id on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusItem item = items.get(position);
        Glide.with(context).load(item.uri.toString()).into((ImageView) holder.itemView.findViewById(R.id.statusThumb));
        // Only the lowercase .mp4 suffix counts as video, because endsWith is case-sensitive; for
        // example a.MP4 or a.3gp gets no play icon.
        holder.itemView.findViewById(R.id.statusPlayIcon).setVisibility(item.path.endsWith(".mp4") ? View.VISIBLE : View.GONE);
        View deleteView = holder.itemView.findViewById(R.id.statusDelete);
        // The mode is fixed per adapter, so every holder bound in mode 1 gets the control again,
        // with a listener tied to the current path and position; the final 2 goes to
        // MenuClickListener unchanged.
        if (mode == 1) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new MenuClickListener(this, item.path, position, 2));
        }
        // Stores the bind-time position as the tag, so the single shared onClick can tell which
        // cell was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(context, ViewerActivity.class);
        // Passes the full list so the viewer can move through it; StatusItem must be Parcelable
        // for this call to compile.
        intent.putParcelableArrayListExtra("statusArrayList", items);
        // The cast unboxes the Integer tag set in onBindViewHolder.
        intent.putExtra("position", (int) view.getTag());
        intent.putExtra("fromSaved", mode == 1);
        context.startActivity(intent);
    }
}
