/*
 * Handles a click from a dialog button and always dismisses that dialog first, then branches on
 * type. Type 0 opens a non-cancelable feedback form. The form's submit button receives the title
 * and description fields, the device-specs checkbox, a total-RAM label and the form dialog itself.
 * Any other type opens a fixed web profile through an ACTION_VIEW intent.
 */
package com.galsara.live.tv.utility;

import app.callbacks.DismissDialogClickListener;

import app.player.SubmitClickListener;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galsara.live.tv.R;

import java.util.Objects;

public final class DialogOrLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    /**
     * 0 selects the feedback form; every other value selects the profile link.
     */
    public final int  type;

    public DialogOrLinkClickListener(Dialog dialog, Context context, int type) {
        this.type = type;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (type==0){
            dialog.dismiss();
            Dialog dialogAskMe = new Dialog(context);
            dialogAskMe.setContentView(R.layout.dialog_ask_me);
            Objects.requireNonNull(dialogAskMe.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialogAskMe.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps can't close the form, so it closes only through its
            // cancel or submit buttons.
            dialogAskMe.setCancelable(false);

            EditText titleET = dialogAskMe.findViewById(R.id.titleEt);
            EditText descriptionET = dialogAskMe.findViewById(R.id.descriptionEt);
            CheckBox checkBoxDeviceSpecs = dialogAskMe.findViewById(R.id.deviceSpecsCB);

            Button cancelBtn = dialogAskMe.findViewById(R.id.cancelBtn);
            Button submitBtn = dialogAskMe.findViewById(R.id.submitBtn);

            String androidVersion = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            String deviceMake = Build.MANUFACTURER;

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            // Formatter picks the unit and rounding for the device. For example, 4,000,000,000
            // bytes of total memory shows as roughly 4 GB on versions that count in powers of
            // 1000.
            String deviceRAMString = "RAM: " + Formatter.formatFileSize(context, memoryInfo.totalMem);

            submitBtn.setOnClickListener(new SubmitClickListener(titleET, checkBoxDeviceSpecs, descriptionET, deviceRAMString, context, dialogAskMe));
            // The cancel button only needs the form dialog to close it; the submit button gets
            // every input it reads.
            cancelBtn.setOnClickListener(new DismissDialogClickListener(dialogAskMe, 3));

            dialogAskMe.show();
        }
        else {
            dialog.dismiss();
            // ACTION_VIEW lets the system choose whichever installed app handles the address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample.profile"));
            context.startActivity(intent);
        }
    }
}
