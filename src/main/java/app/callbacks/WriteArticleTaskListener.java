/*
 * Handles task results for the article editor by kind. Any kind other than 0 and 1 starts deleting
 * the activity's article from the all_news_article collection and passes the result to a kind-0
 * listener. Kind 0 reports that delete. Kind 1 takes a Uri result as the thumbnail and shows it on
 * the media pick button through Glide.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Handler;

import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import app.dispatch.RunnableDispatcher;
import androidx.appcompat.app.AlertDialog;

public final class WriteArticleTaskListener implements OnCompleteListener {
    public final int kind;
    public final WriteArticleActivity activity;

    public WriteArticleTaskListener(WriteArticleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        final WriteArticleActivity writeArticleActivity = this.activity;
        switch (this.kind) {
            case 0:
                final int n = WriteArticleActivity.DEFAULT_INDEX;
                // The loading dialog closes before either result dialog is shown.
                AppUtils.dismissLoadingDialog();
                if (task.isSuccessful()) {
                    AppUtils.showTimedDialog(writeArticleActivity, 2131230862, 2131231332, "Delete Successful", "", 1000L);
                    // Same follow-up as after a successful save: a kind-8 dispatcher runs on the
                    // activity one second later.
                    new Handler().postDelayed(new RunnableDispatcher(writeArticleActivity, 8), 1000L);
                    return;
                }
                // It cannot be cancelled, and Retry uses WriteArticleDialogClickListener kind 0.
                // The save path uses kind 1 instead.
                new AlertDialog.Builder(writeArticleActivity).setTitle("Retry Again").setMessage("Oops..! something went wrong. Retry Again").setCancelable(false).setIcon(2131230926).setPositiveButton("Retry", new WriteArticleDialogClickListener(writeArticleActivity, 0)).create().show();
                return;
            case 1:
                final int n2 = WriteArticleActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    // The Uri is kept on the activity as well as shown. If the task fails, the
                    // earlier Uri and image stay.
                    writeArticleActivity.thumbnailUri = (Uri) task.getResult();
                    com.bumptech.glide.Glide.with(writeArticleActivity).load(writeArticleActivity.thumbnailUri).into(writeArticleActivity.mediaPickButton);
                }
                return;
            default:
                // The delete starts whatever the earlier task's result was, and its own result
                // comes back to this class as kind 0.
                FirebaseFirestore.getInstance().collection("all_news_article").document(writeArticleActivity.articleId).delete().addOnCompleteListener(new WriteArticleTaskListener(writeArticleActivity, 0));
                return;
        }
    }
}
