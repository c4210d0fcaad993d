/*
 * Dismiss listener whose onDismiss does nothing when the dialog closes.
 */
package app.chooser;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
