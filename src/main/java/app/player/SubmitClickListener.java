/*
 * Builds a plain-text send intent from a dialog's fields. The subject comes from the title field
 * and the body from the description; when the box is checked, the body is followed by the Android
 * release, manufacturer, model and the given RAM string. It then shows a share chooser and closes
 * the dialog.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public final class SubmitClickListener implements View.OnClickListener {
    public final EditText titleInput;
    public final CheckBox deviceSpecsBox;
    public final EditText descriptionInput;
    public final String deviceRam;
    public final Context context;
    public final Dialog dialog;

    public SubmitClickListener(EditText titleInput, CheckBox deviceSpecsBox, EditText descriptionInput, String deviceRam, Context context, Dialog dialog) {
        this.titleInput = titleInput;
        this.deviceSpecsBox = deviceSpecsBox;
        this.descriptionInput = descriptionInput;
        this.deviceRam = deviceRam;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String text = this.descriptionInput.getText().toString();
        if (this.deviceSpecsBox.isChecked()) {
            // With the box checked, a body of Hi becomes Hi, a blank line, a line starting
            // Android: with Build.VERSION.RELEASE, a line starting Device: with maker and model,
            // and deviceRam as given.
            text += "\n\nAndroid: " + Build.VERSION.RELEASE + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" + this.deviceRam;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.titleInput.getText().toString());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        this.context.startActivity(Intent.createChooser(intent, "Send Via"));
        // The dialog is dismissed right after the chooser is launched, whether or not the user
        // sends anything.
        this.dialog.dismiss();
    }
}
