/*
 * Validates a dialog's URL and title fields. Once both are non-blank, it closes the dialog and
 * starts the movie player through AppUtils with that title and URL, 0L, and the activity's
 * phoneInfo.
 */
package app.animation;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class SaveInputClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;
    public final EditText urlInput;
    public final EditText titleInput;
    public final Dialog dialog;

    public SaveInputClickListener(HomeActivity activity, EditText urlInput, EditText titleInput, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.urlInput = urlInput;
        this.titleInput = titleInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String url = this.urlInput.getText().toString().trim();
        String title = this.titleInput.getText().toString().trim();
        // Both inputs are trimmed first, so whitespace-only text counts as empty. Only the first
        // empty field gets an error, URL before title, and the dialog stays open.
        if (url.isEmpty()) {
            this.urlInput.setError("can't be empty");
        } else if (title.isEmpty()) {
            this.titleInput.setError("can't be empty");
        } else {
            this.dialog.dismiss();
            AppUtils.startMoviePlayer(this.activity, title, url, 0L, this.activity.phoneInfo);
        }
    }
}
