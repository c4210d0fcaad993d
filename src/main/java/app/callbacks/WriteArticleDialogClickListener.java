/*
 * Dialog button handler for the article editor. Type 0 reruns the picture delete by invoking
 * WriteArticleClickListener type 3 directly, and any other value calls submitArticle again.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.galsara.live.tv.activity.WriteArticleActivity;

public final class WriteArticleDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final WriteArticleActivity activity;

    public WriteArticleDialogClickListener(WriteArticleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                // retry the failed delete
                new WriteArticleClickListener(activity, 3).onClick(null);
                break;
            }
            default: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                // Unlike WriteArticleClickListener type 1, this path calls submitArticle without a
                // network check.
                activity.submitArticle();
                break;
            }
        }
    }
}
