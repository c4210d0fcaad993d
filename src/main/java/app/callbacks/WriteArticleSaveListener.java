/*
 * Saves an article to Firestore in two steps and reports the result. A listener of any kind other
 * than 0 writes the activity's article model to the all_news_article collection under its article
 * id, then passes the result to a new kind-0 listener that shares the same progress dialog. Kind 0
 * closes that dialog. On success it shows a short success dialog and schedules a kind-8 dispatcher
 * on the activity one second later. On failure it shows a retry dialog that cannot be cancelled.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.os.Handler;

import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import app.dispatch.RunnableDispatcher;
import androidx.appcompat.app.AlertDialog;

public final class WriteArticleSaveListener implements OnCompleteListener {
    public final int kind;
    public final WriteArticleActivity activity;
    /**
     * The progress dialog opened before the save. Kind 0 closes it whatever the result, and the
     * other kinds pass it on.
     */
    public final ProgressDialog progressDialog;

    public WriteArticleSaveListener(WriteArticleActivity activity, ProgressDialog progressDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(final Task task) {
        final WriteArticleActivity writeArticleActivity = this.activity;
        final ProgressDialog progressDialog = this.progressDialog;
        switch (this.kind) {
            default:
                // The earlier task's result is not checked, so the write starts whenever that task
                // completes.
                FirebaseFirestore.getInstance()
                        .collection("all_news_article")
                        .document(writeArticleActivity.articleId)
                        .set(writeArticleActivity.articleModel)
                        .addOnCompleteListener(new WriteArticleSaveListener(writeArticleActivity, progressDialog, 0));
                return;
            case 0:
                final int n = WriteArticleActivity.DEFAULT_INDEX;
                progressDialog.dismiss();
                if (task.isSuccessful()) {
                    AppUtils.showTimedDialog(writeArticleActivity, 2131230862, 2131231332, "Successful", "", 1000L);
                    // Runs after the same 1000 ms that is passed to the timed dialog.
                    new Handler().postDelayed(new RunnableDispatcher(writeArticleActivity, 8), 1000L);
                } else {
                    // Back or an outside touch cannot dismiss it. Retry goes to
                    // WriteArticleDialogClickListener with kind 1.
                    new AlertDialog.Builder(writeArticleActivity).setTitle("Retry Again").setMessage("Oops..! something went wrong. Retry Again").setCancelable(false).setIcon(2131230926).setPositiveButton("Retry", new WriteArticleDialogClickListener(writeArticleActivity, 1)).create().show();
                }
                return;
        }
    }
}
