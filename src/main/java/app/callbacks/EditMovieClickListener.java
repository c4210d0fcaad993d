/*
 * Validates the edit sheet for one episode and saves it. Each field is checked in turn, and the
 * first failure sets an error on that field and returns with the model untouched. Once every check
 * passes, the episode's entries in the activity's movie model are overwritten in place at the
 * given position. The whole model is then saved under episode 0's content id.
 * UpdateCompleteListener with stage 0 receives the progress dialog and the bottom sheet when the
 * save completes.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Spinner;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EditMovieClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final EditText titleField;
    public final EditText durationField;
    public final EditText descField;
    public final Spinner paidSpinner;
    public final EditText priceField;
    public final MaterialSwitch urlSwitch;
    public final EditText urlField;
    public final int position;
    public final BottomSheetDialog dialog;
    public final Spinner topicSpinner;
    public final Spinner categorySpinner;

    public EditMovieClickListener(MovieDetailsActivity activity, EditText titleField, EditText durationField, EditText descField, Spinner paidSpinner, EditText priceField, MaterialSwitch urlSwitch, EditText urlField, int position, Spinner topicSpinner, Spinner categorySpinner, BottomSheetDialog dialog) {
        this.activity = activity;
        this.titleField = titleField;
        this.durationField = durationField;
        this.descField = descField;
        this.paidSpinner = paidSpinner;
        this.priceField = priceField;
        this.urlSwitch = urlSwitch;
        this.urlField = urlField;
        this.position = position;
        this.topicSpinner = topicSpinner;
        this.categorySpinner = categorySpinner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Built before validation but shown only after every check passes, so an early return
        // never displays it.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating...");
        if (titleField.getText().length() < 2) {
            titleField.setError("minimum 2 letters");
            return;
        }
        // The edit form requires at least 8 characters here, while UploadClickListener requires 10
        // for a new episode.
        if (durationField.getText().length() < 8) {
            durationField.setError("minimum 8 letters");
            return;
        }
        if (descField.getText().length() < 20) {
            descField.setError("minimum 20 letters");
            return;
        }
        int selectedPosition = paidSpinner.getSelectedItemPosition();
        String costString;
        // Spinner positions 0 and 1 carry no price and store "<plan>/0"; a higher position needs a
        // price. For example, position 2 with price 50 stores "<plan>/50", which
        // MultiActionClickListener splits on "/" when it refills the sheet.
        if (selectedPosition > 1) {
            if (priceField.getText().toString().isEmpty()) {
                priceField.setError("Can't be empty");
                return;
            }
            costString = paidSpinner.getSelectedItem().toString() + "/" + priceField.getText().toString();
        } else {
            costString = paidSpinner.getSelectedItem().toString() + "/0";
        }
        // The link is checked and written only while the switch is on; with the switch off, the
        // stored link stays as it was. This is the last check that can return, so every write
        // below happens together.
        if (urlSwitch.isChecked()) {
            if (!URLUtil.isValidUrl(urlField.getText().toString())){
                urlField.setError("Enter a valid link");
                return;
            }
            activity.movieModel.getMovieUrl().set(position, urlField.getText().toString());
         }
        // The first badge entry stands for no badge and is stored as an empty string.
        String selectedBadge = "";
        if (!topicSpinner.getSelectedItem().toString().equals(AppUtils.badges[0])) {
            selectedBadge = topicSpinner.getSelectedItem().toString();
        }
        activity.movieModel.getMovieTitle().set(position, titleField.getText().toString());
        // The search term always follows episode 0's title in lower case, so editing a later
        // episode sets it again unchanged.
        activity.movieModel.setSearchTerm(activity.movieModel.getMovieTitle().get(0).toLowerCase());
        activity.movieModel.getDateDuration().set(position, durationField.getText().toString());
        activity.movieModel.getShortDesc().set(position, descField.getText().toString());
        activity.movieModel.getCategory().set(position, categorySpinner.getSelectedItem().toString());
        activity.movieModel.getTopicTag().set(position, selectedBadge);
        activity.movieModel.getFreePaid().set(position, costString);
        progressDialog.show();
        // The whole model is written, not just one episode, because every episode lives in the
        // single record named by episode 0's id.
        AppUtils.getContentInfoDocument(activity.movieModel.getContentId().get(0)).set(activity.movieModel).addOnCompleteListener(new UpdateCompleteListener(activity, progressDialog, dialog, 0));
    }
}
