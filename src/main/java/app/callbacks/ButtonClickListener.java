/*
 * Handles clicks on the movie details screen; the mode chosen at construction decides what a click
 * does. The actions are season editing, item options, media pickers for an episode video, poster
 * and episode thumbnail, hiding the info panel, back navigation, playback, and opening the episode
 * upload form. Several actions first check network, login and the activity's verifiedUsers flag,
 * and fall back to a restriction message or a dialog. The upload form branch creates more
 * instances of this class, in modes 3, 5 and 6, for the form's own controls. It also attaches
 * listeners to the plan spinner and the submit button, so the modes are linked through the
 * activity's views and picker launchers.
 */
package app.callbacks;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Values 0 to 8 each select a branch; any other value opens the upload form.
     */
    public final int mode;
    public final MovieDetailsActivity activity;

    public ButtonClickListener(MovieDetailsActivity activity,int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {

        // Media-type constants shared by the picker branches below.
        ActivityResultContracts.PickVisualMedia.VisualMediaType imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        MovieDetailsActivity movieDetailsActivity = activity;
        ActivityResultContracts.PickVisualMedia.VisualMediaType imageAndVideo = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;

        switch (mode){
            case 0:

                int initialIndex=MovieDetailsActivity.INITIAL_INDEX;
                // Season editing is offered only to a logged-in user whose stored phone equals one
                // fixed string; for anyone else the click does nothing.
                if (AppUtils.isUserLoggedIn() && movieDetailsActivity.userPhone.equals("+910000000000")) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(movieDetailsActivity, 2132018335).setTitle("Edit/Update Season?");
                    materialAlertDialogBuilder.setBackground(ContextCompat.getDrawable(movieDetailsActivity, R.drawable.edit));
                    String[] seasonNames = AppUtils.seasonNames;
                    DialogChoiceListener seasonChoiceListener = new DialogChoiceListener(movieDetailsActivity,1);
                    // The items come from AppUtils.seasonNames. DialogChoiceListener mode 1
                    // indexes that same array with the tapped position, so the dialog order and
                    // the saved season name line up.
                    materialAlertDialogBuilder.setItems(seasonNames, seasonChoiceListener);
                    materialAlertDialogBuilder.show();
                    return;
                }
                return;

            case 1:

                int editIndex=MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity2=activity;
                // Editing needs login and verification. Content with more than one content id (a
                // full series) is refused with a three-second dialog. Only single-id content opens
                // the options menu, anchored at the clicked view.
                if (AppUtils.isUserLoggedIn() && movieDetailsActivity2.verifiedUsers) {
                    if(movieDetailsActivity2.movieModel.getContentId().size()>1){
                        AppUtils.showTimedDialog(movieDetailsActivity2,R.drawable.ripple_background,R.drawable.ic_error,"Access Denied","You cannot Edit/Delete Full Series",3000L);
                    }
                    else {
                        movieDetailsActivity2.showItemOptions(view, 0);
                    }
                } else {
                    movieDetailsActivity2.showThumbnailRestricted();
                }
                return;

            case 2:

                int thumbIndex=MovieDetailsActivity.INITIAL_INDEX;
                // Thumbnail changes are always refused here, with a short toast.
                Toast.makeText(movieDetailsActivity, "You cannot change Thumbnail right now", Toast.LENGTH_SHORT).show();
                return;

            case 3:

                int imageIndex=MovieDetailsActivity.INITIAL_INDEX;
                ActivityResultContracts.PickVisualMedia.VisualMediaType videoOnly = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                PickVisualMediaRequest.Builder photoPickerRequest = new PickVisualMediaRequest.Builder();
                photoPickerRequest.setMediaType(imageAndVideo);
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The last setMediaType call decides the request, so this picker returns video
                // only. The result goes to the activity's episodeVideoPicker launcher.
                photoPickerRequest.setMediaType(videoOnly);
                movieDetailsActivity.episodeVideoPicker.launch(photoPickerRequest.build());
                return;

            case 4:

                int videoIndex = MovieDetailsActivity.INITIAL_INDEX;
                // The poster picker opens only when network, login and verification all hold.
                // Otherwise the restricted-thumbnail message is shown.
                if (AppUtils.isNetworkAvailable(movieDetailsActivity, true) && AppUtils.isUserLoggedIn() && movieDetailsActivity.verifiedUsers) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= 33 || (sdkVersion >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    PickVisualMediaRequest.Builder photoPickerRequest2 = new PickVisualMediaRequest.Builder();
                    photoPickerRequest2.setMediaType(imageAndVideo);
                    if (sdkVersion >= 33 || (sdkVersion >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    // Image-only request, routed to the posterPicker launcher.
                    photoPickerRequest2.setMediaType(imageOnly);
                    movieDetailsActivity.posterPicker.launch(photoPickerRequest2.build());
                    return;
                }
                movieDetailsActivity.showThumbnailRestricted();
                return;

            case 5:

                int thumbnailIndex=MovieDetailsActivity.INITIAL_INDEX;
                int apiLevel = Build.VERSION.SDK_INT;
                if (apiLevel >= 33 || (apiLevel >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                PickVisualMediaRequest.Builder photoPickerRequest3 = new PickVisualMediaRequest.Builder();
                photoPickerRequest3.setMediaType(imageAndVideo);
                if (apiLevel >= 33 || (apiLevel >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // Image-only request, routed to episodeThumbnailPicker. The upload branch attaches
                // this mode to the form's thumbnail image.
                photoPickerRequest3.setMediaType(imageOnly);
                movieDetailsActivity.episodeThumbnailPicker.launch(photoPickerRequest3.build());
                return;


            case 6:

                int hideIndex = MovieDetailsActivity.INITIAL_INDEX;
                // The upload branch attaches this mode to the form's close button.
                movieDetailsActivity.hideMovieInfo();
                return;

            case 7:

                int backIndex = MovieDetailsActivity.INITIAL_INDEX;
                movieDetailsActivity.onBackPressed();
                return;

            case 8:

                MovieDetailsActivity detailsActivity = activity;
                // Playback starts at item 0 and position 0. It passes the activity's isLocked flag
                // and the first two entries of freePaidAmount, so that array needs at least two
                // elements.
                boolean isUnlocked = detailsActivity.isLocked;
                String[] priceParts = detailsActivity.freePaidAmount;
                detailsActivity.playContent(0, isUnlocked, priceParts[0], 0L, priceParts[1]);
                return;

            default:

                int uploadIndex = MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity3 = activity;
                // The && terms bind before ||. The form therefore opens when network, login and a
                // match between the first uploader phone and the user's phone all hold, or when
                // the user's phone equals the fixed string on its own. Otherwise the click does
                // nothing. For example, a user with the fixed phone and no network still passes.
                if (!(AppUtils.isNetworkAvailable(movieDetailsActivity3, true) && AppUtils.isUserLoggedIn() && movieDetailsActivity3.movieModel.getUploaderPhone().get(0).equals(movieDetailsActivity3.userPhone) || movieDetailsActivity3.userPhone.equals("+910000000000"))) {
                    return;
                }
                // An unverified user who passes the ownership check gets a dialog instead of the
                // form. Its Contact button runs DialogChoiceListener mode 0 and its Cancel button
                // uses DialogDismissListener mode 7.
                if (!movieDetailsActivity3.verifiedUsers) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(movieDetailsActivity3, 0);
                    MaterialAlertDialogBuilder titledBuilder = materialAlertDialogBuilder2.setTitle("Verification Failed");
                    titledBuilder.setMessage("1.Please contact us to verify\n                      or\n2.Re-open App to refresh data");
                    titledBuilder.setIcon(R.drawable.success);
                    titledBuilder.setPositiveButton("Contact", new DialogChoiceListener(movieDetailsActivity3,0));
                    titledBuilder.setNegativeButton("Cancel", new DialogDismissListener(7));
                    materialAlertDialogBuilder2.create().show();
                    return;
                }
                // Showing the form's scroll view and hiding the main content switches the screen
                // into upload mode.
                movieDetailsActivity3.detailsScrollview.setVisibility(View.VISIBLE);
                movieDetailsActivity3.mainContentLayout.setVisibility(View.GONE);
                // The chosen video and thumbnail URIs are cleared and their views reset, so each
                // opening starts with an empty form and no earlier selection carries over.
                movieDetailsActivity3.episodeVideoUri = null;
                movieDetailsActivity3.episodeThumbnailUri = null;
                movieDetailsActivity3.videoFileText.setText("Choose Video File");
                movieDetailsActivity3.videoFileText.setTextColor(movieDetailsActivity3.getColor(R.color.white));
                movieDetailsActivity3.thumbnailImage.setImageResource(R.drawable.new_thumbnail);
                Button submitButton=movieDetailsActivity3.findViewById(R.id.submitButton);
                EditText nameInput=movieDetailsActivity3.findViewById(R.id.editName);
                EditText durationInput=movieDetailsActivity3.findViewById(R.id.editDuration);
                EditText descInput=movieDetailsActivity3.findViewById(R.id.editDesc);
                Spinner genreSpinner=movieDetailsActivity3.findViewById(R.id.genreSpinner);
                Spinner badgeSpinner=movieDetailsActivity3.findViewById(R.id.badgeSpinner);
                Spinner planSpinner=movieDetailsActivity3.findViewById(R.id.planSpinner);
                Spinner typeSpinner=movieDetailsActivity3.findViewById(R.id.typeSpinner);
                EditText priceInput=movieDetailsActivity3.findViewById(R.id.editPrice);
                ImageView closeButton = movieDetailsActivity3.findViewById(R.id.upClose);
                typeSpinner.setVisibility(View.GONE);

                ArrayAdapter badgeAdapter=new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.badges);
                badgeAdapter.setDropDownViewResource(R.layout.dropdown_item);
                badgeSpinner.setAdapter(badgeAdapter);

                ArrayAdapter genreAdapter = new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.genres);
                genreAdapter.setDropDownViewResource(R.layout.dropdown_item);
                genreSpinner.setAdapter(genreAdapter);

                ArrayAdapter planAdapter = new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.planTypes);
                planAdapter.setDropDownViewResource(R.layout.dropdown_item);
                planSpinner.setAdapter(planAdapter);
                // VisibilityItemSelectedListener mode 1 gets the price input, so the plan choice
                // controls that field.
                planSpinner.setOnItemSelectedListener(new VisibilityItemSelectedListener(priceInput,1));
                // Nested wiring: the video label opens the video picker (mode 3), the thumbnail
                // opens the image picker (mode 5), and the close button hides the form (mode 6).
                movieDetailsActivity3.videoFileText.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,3));
                movieDetailsActivity3.thumbnailImage.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,5));
                closeButton.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,6));
                // The submit listener receives every input field and spinner, so it can read their
                // values when submit is clicked rather than now.
                submitButton.setOnClickListener(new UploadClickListener(movieDetailsActivity3, nameInput, durationInput, descInput, planSpinner, priceInput, badgeSpinner, genreSpinner));
                return;
        }
    }
}
