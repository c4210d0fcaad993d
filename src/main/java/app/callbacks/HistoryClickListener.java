package app.callbacks;

import android.view.View;

import com.galsara.live.tv.activity.HistoryActivity;

import dialogconfig.DialogParams;
import dialogs.DialogBuilder;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = HistoryActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                return;
            default:
                int i2 = HistoryActivity.DEFAULT_FLAG;
                DialogBuilder builder = new DialogBuilder(activity, 0).setTitle("Delete All?");
                DialogParams params = builder.params;
                params.message = "Are you sure? Do you want delete all Watch history?";
                params.cancelable = false;
                builder.setPositiveButton("Delete", new HistoryDialogListener(activity, 0));
                builder.setNegativeButton("Cancel", new CancelDialogListener(0));
                builder.show();
                return;
        }
    }
}
