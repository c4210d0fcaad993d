/*
 * One click handler serves two header buttons of the status screen, chosen by kind.
 */
package handlers;

import android.app.AlertDialog;
import android.view.View;

import com.galsara.live.tv.status.activity.WhatsappActivity;

// Status saver header buttons: 0 = back, 1 = help
public final class ActionClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;
    public final int kind;

    public ActionClickListener(WhatsappActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, not only 1, shows the help dialog.
        if (kind == 0) {
            // Goes through the activity's back handling rather than calling finish directly.
            activity.onBackPressed();
        } else {
            // The OK button has a null listener, so tapping it only dismisses the dialog.
            new AlertDialog.Builder(activity).setTitle("Help")
                    .setMessage("Watch a status in WhatsApp first, then it shows here.\nOn Android 11 and above, tap Allow access and select the .Statuses folder.\nTap a status to view, save or share it. The switch changes between WhatsApp and WhatsApp Business.")
                    .setPositiveButton("OK", null).show();
        }
    }
}
