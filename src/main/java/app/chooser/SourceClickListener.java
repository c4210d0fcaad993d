/*
 * Click listener for an image-source choice. Source 0 starts the holder's image picker with the
 * camera provider and any other value with the gallery provider; the chooser dialog is then
 * dismissed.
 */
package app.chooser;

import android.content.DialogInterface;
import android.view.View;

import app.support.MultiRoleHolder;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class SourceClickListener implements View.OnClickListener {
    public final MultiRoleHolder picker;
    public final DialogInterface dialog;
    public final int source;

    public SourceClickListener(MultiRoleHolder picker, DialogInterface dialog, int source) {
        this.picker = picker;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        picker.startImagePicker(source == 0 ? ImageProvider.CAMERA : ImageProvider.GALLERY);
        dialog.dismiss();
    }
}
