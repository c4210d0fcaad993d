package app.tv.ui;

import android.app.Activity;
import android.net.Uri;

import com.galsara.live.tv.adapter.ArticleAdapter;
import com.galsara.live.tv.model.ArticleModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Runs when the thumbnail download-URL lookup finishes. It writes the URL to the article's
 * Firestore document, then shows the image in the row.
 */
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

        // A failed task is ignored: no document update, and the row image is left as it was.
        if (task.isSuccessful()) {
            ArticleViewHolder holder = this.holder;

            Uri downloadUri = (Uri) task.getResult();
            String thumbUrl = String.valueOf(downloadUri);

            String articleIdValue = this.article.getArticleId();
            // The result of this write is not awaited, and the write happens even if the row was
            // recycled or the activity has finished.
            FirebaseFirestore
            .getInstance()
            .collection("all_news_article")
            .document(articleIdValue)
            .update("thumbUrl", thumbUrl);

            // Resolve the holder's current position to skip recycled holders
            int adapterPosition = holder.getBindingAdapterPosition();

            // NO_POSITION (-1) never equals a bound index, so detached holders are skipped as
            // well.
            if (adapterPosition == this.position) {
                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    // The same drawable serves as placeholder and error image.
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide
                    .with(this.adapter.homeContext)
                    .load(downloadUri)
                    .placeholder(2131231495);

                    ((com.bumptech.glide.RequestBuilder) request.error(2131231495)).into(this.holder.thumbView);
                }
            }
        }
    }
}
