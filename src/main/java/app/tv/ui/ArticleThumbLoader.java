package app.tv.ui;

import recycler.RecyclerAdapter;

import android.app.Activity;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.galsara.live.tv.adapter.ArticleAdapter;
import com.galsara.live.tv.model.ArticleModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

public final class ArticleThumbLoader implements OnCompleteListener {
    public final ArticleAdapter adapter;
    public final ArticleViewHolder holder;
    public final int position;
    public final ArticleModel article;

    public ArticleThumbLoader(ArticleAdapter adapter, ArticleViewHolder holder, int position, ArticleModel article) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.article = article;
    }

    @Override
    public final void onComplete(Task task) {
        Activity homeActivity = this.adapter.homeActivity;

        if (task.isSuccessful()) {
            ArticleViewHolder holder = this.holder;
            int adapterPosition = -1;

            // Resolve the holder's current position to skip recycled holders
            if (holder.bindingAdapter != null) {
                RecyclerView rv = holder.ownerRecyclerView;
                if (rv != null) {
                    RecyclerAdapter rvAdapter = rv.getAdapter();
                    if (rvAdapter != null) {
                        int pos = holder.ownerRecyclerView.G(holder);
                        if (pos != -1 && holder.bindingAdapter == rvAdapter) {
                            adapterPosition = pos;
                        }
                    }
                }
            }

            if (adapterPosition == this.position) {
                Uri downloadUri = (Uri) task.getResult();
                String thumbUrl = String.valueOf(downloadUri);

                String articleIdValue = this.article.getArticleId();
                FirebaseFirestore
                .getInstance()
                .a("all_news_article")
                .h(articleIdValue)
                .d("thumbUrl", thumbUrl);

                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide
                    .with(this.adapter.homeContext)
                    .load(downloadUri)
                    .j(2131231495);

                    ((com.bumptech.glide.RequestBuilder) request.e(2131231495)).into(this.holder.thumbView);
                }
            }
        }
    }
}
