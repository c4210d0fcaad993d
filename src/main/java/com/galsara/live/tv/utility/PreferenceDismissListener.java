/*
 * Closes a dialog and records a one-time flag: type 0 sets "isStartShown" to true, and any other
 * type sets "isFirstTime" to false.
 */
package com.galsara.live.tv.utility;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class PreferenceDismissListener implements DialogInterface.OnClickListener {

    public final SharedPreferences sharedPreferences;
    public final int  type;

    public PreferenceDismissListener(SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (type==0){
            dialogInterface.dismiss();
            // apply() writes in the background, so the dialog closes without waiting for the disk
            // write.
            sharedPreferences.edit().putBoolean("isStartShown", true).apply();
        }
        else {
            dialogInterface.dismiss();
            sharedPreferences.edit().putBoolean("isFirstTime", false).apply();
        }
    }
}
