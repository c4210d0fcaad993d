/*
 * Click handler that closes the dialog it was built with; type 0, 1, 2 and any other value all end
 * by calling dismiss on that dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.galsara.live.tv.activity.HomeActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The type only selects a case, and each case just dismisses, so any per-button work must
        // go before dismiss in its own case.
        switch (type) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                dialog.dismiss();
                break;
            }
            case 1: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
