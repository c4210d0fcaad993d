/*
 * Handles two clicks on the watch-history screen, chosen by the mode passed in. Mode 0 acts as
 * back navigation. Any other mode asks the user to confirm before all history is deleted.
 */
package app.callbacks;

import android.view.View;

import com.galsara.live.tv.activity.HistoryActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = HistoryActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                return;
            default:
                int i2 = HistoryActivity.DEFAULT_INDEX;
                // The dialog cannot be cancelled, so the user must choose one of its two buttons.
                // The actual deletion is left to HistoryDialogListener.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0).setTitle("Delete All?");
                builder.setMessage("Are you sure? Do you want delete all Watch history?");
                builder.setCancelable(false);
                builder.setPositiveButton("Delete", new HistoryDialogListener(activity, 0));
                builder.setNegativeButton("Cancel", new DialogDismissListener(0));
                builder.show();
                return;
        }
    }
}
