/*
 * Shows Firestore movie documents as thumbnail-only TV tiles. The public context field must be set
 * before rows are created, because inflation uses it. On bind, the adapter asks storage for the
 * download URL of the movie's first content id and hands the result to ImageLoadSuccessListener
 * along with the adapter and holder. Clicks go to GenericClickListener with the bound model.
 */
package com.galsara.live.tv.adapter;

import app.callbacks.GenericClickListener;
import app.callbacks.ImageLoadSuccessListener;

import app.tv.ui.ThumbViewHolder;

import firestoreui.FirestoreRecyclerOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.model.MovieModel;
import com.galsara.live.tv.utility.AppUtils;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

public class MovieAdapter extends FirestoreRecyclerAdapter<MovieModel, ThumbViewHolder> {
    /**
     * Both fields are public and assigned by the caller; context is the one used here for layout
     * inflation.
     */
    public MovieActivity movieActivity, context;

    public MovieAdapter(FirestoreRecyclerOptions options) {
        super(options);
    }

    @Override
    public final ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_content_thumb_view, parent, false);
        ThumbViewHolder viewHolder = new ThumbViewHolder(view);
        viewHolder.thumbView = view.findViewById(R.id.reel_thumb_view);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(ThumbViewHolder holder, int position, MovieModel model) {
        // get(0) requires a non-empty contentId list; an empty list throws
        // IndexOutOfBoundsException and a null list throws NullPointerException.
        AppUtils.getContentPicReference(model.getContentId().get(0)).getDownloadUrl()
                .addOnSuccessListener(new ImageLoadSuccessListener(2, this, holder));
        holder.itemView.setOnClickListener(new GenericClickListener(2, this, model));
    }
}
