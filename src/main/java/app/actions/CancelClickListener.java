/*
 * Dialog button listener that, for any button, calls startImagePicker on the given MultiRoleHolder
 * with null as the image source.
 */
package app.actions;

import android.content.DialogInterface;

import app.support.MultiRoleHolder;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MultiRoleHolder picker;

    public CancelClickListener(MultiRoleHolder picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        picker.startImagePicker(null);
    }
}
