/*
 * Handles a long press on an article row. When the adapter is in reporter mode, it opens the
 * article editor with the article and the adapter's phone, location list and profile id. This
 * happens only for one fixed admin phone number or when the profile ids match; otherwise a timed
 * "Access Denied" dialog is shown.
 */
package app.tv.ui;

import android.content.Intent;
import android.view.View;

import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.adapter.ArticleAdapter;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.utility.AppUtils;

public final class ArticleLongClickListener implements View.OnLongClickListener {
    public final ArticleAdapter adapter;
    public final ArticleModel article;

    public ArticleLongClickListener(ArticleAdapter adapter, ArticleModel article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.adapter.isReporter) {
            // The admin check is an exact string comparison of the adapter's phone info against
            // one hard-coded number.
            boolean isAdmin = this.adapter.phoneInfo.equals("+915550000000");
            String selectedProfileId = this.adapter.profileId;

            // The profile test compares the adapter's selected profile id against the profile id
            // stored on this article.
            if (isAdmin || selectedProfileId.matches(this.article.getProfileId())) {
                Intent intent = new Intent(this.adapter.homeContext, WriteArticleActivity.class);
                intent.putExtra("mbl_phoneInfo", this.adapter.phoneInfo);
                intent.putStringArrayListExtra("LocationList", this.adapter.locationList);
                intent.putExtra("article_model", this.article);
                intent.putExtra("profile_id", this.adapter.profileId);
                // fromRV true and newsType 0 are fixed extras that the editor receives for every
                // edit started from here.
                intent.putExtra("fromRV", true);
                intent.putExtra("newsType", 0);
                this.adapter.homeActivity.startActivity(intent);
            } else {
                AppUtils.showTimedDialog(
                this.adapter.homeContext,
                2131230862,
                2131230926,
                "Access Denied",
                "You can't edit this Article\nProfile details not matching",
                3000L
                );
                return true;
            }
        }
        // Returns true on every path, including non-reporter mode where nothing happens, so the
        // long press is always consumed.
        return true;
    }
}
