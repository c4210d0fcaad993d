/*
 * Dialog cancel listener that dismisses the cancelled dialog, so cancelling also closes it.
 */
package app.player;

import android.content.DialogInterface;

public final class DismissOnCancelListener
        implements DialogInterface.OnCancelListener
{
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
