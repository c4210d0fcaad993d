/*
 * Cancel listener whose onCancel does nothing, so cancelling runs no extra action.
 */
package app.chooser;

import android.content.DialogInterface;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
