// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView.Adapter kept in step with a live query of the Firestore stand-in.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import firestoreui.FirestoreArray;
import firestoreui.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreArray source;
    private final Runnable listener = this::refresh;
    private List<DocumentSnapshot> snapshots = new ArrayList<>();

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions options) {
        source = options.snapshots;
    }

    public void startListening() {
        FirebaseFirestore.getInstance().listeners.add(listener);
        // The first load is posted to the main thread, not pushed by a snapshot listener.
        TaskExecutors.MAIN_THREAD.execute(listener);
    }

    public void stopListening() {
        FirebaseFirestore.getInstance().listeners.remove(listener);
        snapshots = new ArrayList<>();
        notifyDataSetChanged();
    }

    private void refresh() {
        if (FirebaseFirestore.getInstance().listeners.contains(listener)) {
            snapshots = source.query.run();
            // Reruns the whole query and redraws all rows, unlike FirebaseUI's per-item change
            // notifications.
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return (T) snapshots.get(position).toObject(source.parser.type);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
