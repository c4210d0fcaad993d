package app.callbacks;

import android.app.ProgressDialog;

public final class ProgressHolder{


    public final int mode;
    public final ProgressDialog dialog;

    public ProgressHolder(h.h_2 activity, ProgressDialog progressDialog, int mode) {
          this.mode=mode;
        this.dialog = progressDialog;
    }

}
