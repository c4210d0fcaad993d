/*
 * Handles taps on the movie screen's upload, search, policy and history controls, choosing the
 * behaviour by the action code fixed at construction. Action 6 opens and resets the upload form,
 * then puts new instances of this class with codes 0 to 3 on the form's video chooser, thumbnail,
 * close and submit views. Code 3 checks the form, uploads the thumbnail to storage and passes the
 * prepared model to UploadSuccessListener, which writes the metadata; MovieUploadFailureListener
 * reports a failure at either stage. Codes 4 and 5 switch between search mode and the list, 7
 * opens a web page, and any other code clears the user's watch history.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class MovieActionClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the onClick branch: codes 0 to 7 each have a case, and any other value falls to the
     * default, which clears watch history.
     */
    public final int action;
    public final com.galsara.live.tv.activity.MovieActivity activity;

    public MovieActionClickListener(com.galsara.live.tv.activity.MovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType imageAndVideo = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        String[] badges = com.galsara.live.tv.utility.AppUtils.badges;

        com.galsara.live.tv.activity.MovieActivity activity = this.activity;
        switch (this.action) {
            // Launches the activity's video picker. The later setMediaType replaces the earlier
            // one, so the request that is built asks for video only.
            case 0:
                int i = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                // the picker request reads the item limit where the system photo picker is available
                if ((sdkInt >= 33) || ((30 <= sdkInt) && (android.os.ext.SdkExtensions.getExtensionVersion(30) >= 2))) {
                    android.provider.MediaStore.getPickImagesMaxLimit();
                }
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType videoOnly = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                androidx.activity.result.PickVisualMediaRequest.Builder uploadRequest = new androidx.activity.result.PickVisualMediaRequest.Builder();
                uploadRequest.setMediaType(imageAndVideo);
                int sdkInt2 = android.os.Build.VERSION.SDK_INT;
                if ((sdkInt2 >= 33) || ((30 <= sdkInt2) && (android.os.ext.SdkExtensions.getExtensionVersion(30) >= 2))) {
                    android.provider.MediaStore.getPickImagesMaxLimit();
                }
                uploadRequest.setMediaType(videoOnly);
                com.galsara.live.tv.activity.MovieActivity movieActivity = activity;
                movieActivity.videoPickerLauncher.launch(uploadRequest.build());
                return;

            // Same flow as case 0 but for the thumbnail: image only is the media type that reaches
            // imagePickerLauncher.
            case 1:
                int i2 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                int sdkInt3 = android.os.Build.VERSION.SDK_INT;
                if ((sdkInt3 >= 33) || ((30 <= sdkInt3) && (android.os.ext.SdkExtensions.getExtensionVersion(30) >= 2))) {
                    android.provider.MediaStore.getPickImagesMaxLimit();
                }
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType imageOnly = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                androidx.activity.result.PickVisualMediaRequest.Builder uploadRequest2 = new androidx.activity.result.PickVisualMediaRequest.Builder();
                uploadRequest2.setMediaType(imageAndVideo);
                int sdkInt4 = android.os.Build.VERSION.SDK_INT;
                if ((sdkInt4 >= 33) || ((30 <= sdkInt4) && (android.os.ext.SdkExtensions.getExtensionVersion(30) >= 2))) {
                    android.provider.MediaStore.getPickImagesMaxLimit();
                }
                uploadRequest2.setMediaType(imageOnly);
                com.galsara.live.tv.activity.MovieActivity movieActivity2 = activity;
                movieActivity2.imagePickerLauncher.launch(uploadRequest2.build());
                return;

            // Closes the form without clearing the pending URIs; case 6 resets them the next time
            // the form opens.
            case 2:
                int i3 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                activity.hideUploadForm();
                return;

            // Submit: the fields are checked in a fixed order and the method returns at the first
            // failure, so each tap shows at most one problem and nothing is uploaded.
            case 3:
                int i4 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                // Keeps the screen awake for the upload; every mode of MovieUploadFailureListener
                // clears this flag again when a stage fails.
                activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Uploading Metadata...");

                // Minimum lengths are counted in characters of the raw text: title 2, duration 10,
                // short description 20. For example, a 9-character duration stops here with an
                // error on that field, even when the title is valid.
                if (activity.titleInput.getText().length() < 2) {
                    activity.titleInput.setError("minimum 2 letters");
                    return;
                }
                if (activity.durationInput.getText().length() < 10) {
                    activity.durationInput.setError("minimum 10 letters");
                    return;
                }
                if (activity.shortDescInput.getText().length() < 20) {
                    activity.shortDescInput.setError("minimum 20 letters");
                    return;
                }
                // A missing video is shown only by recolouring the chooser label; no message
                // appears.
                if (activity.pendingVideoFileUri == null) {
                    activity.videoFileText.setTextColor(activity.getColor(2131100474));
                    return;
                }
                if (activity.pendingThumbnailUri == null) {
                    Toast.makeText(activity, "Select Thumbnail", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }

                String planPrice;
                // Plan positions 0 and 1 carry a zero price, and later positions need a typed
                // price joined as name/price. For example, a plan named P at position 2 with price
                // 5 gives "P/5", while the same name at position 0 gives "P/0".
                if (activity.planSpinner.getSelectedItemPosition() > 1) {
                    if (activity.priceInput.getText().toString().isEmpty()) {
                        activity.priceInput.setError("Can't be empty");
                        return;
                    } else {
                        planPrice = activity.planSpinner.getSelectedItem().toString() + "/" + activity.priceInput.getText().toString();
                    }
                } else {
                    planPrice = activity.planSpinner.getSelectedItem().toString() + "/0";
                }

                // The model gets the title twice, once lowercased and once as typed, along with
                // single-item lists for each form field and fixed values such as "" and "0".
                String category = activity.categorySpinner.getSelectedItem().toString();
                // Only the exact category string Education sets the model's education flag.
                boolean isEducation = category.equals("Education");
                // This random id names both the thumbnail in storage and, through
                // UploadSuccessListener, the metadata document, which ties the two together.
                String contentId = java.util.UUID.randomUUID().toString();
                String badge = activity.badgeSpinner.getSelectedItem().toString();
                // String.matches treats the first badge as a regular expression that must match
                // the whole selection; a match is stored as an empty badge.
                if (badge.matches(badges[0])) {
                    badge = "";
                }

                // Create MovieModel with title, descriptions, and other relevant details
                com.galsara.live.tv.model.MovieModel movieModel = new com.galsara.live.tv.model.MovieModel(
                        activity.titleInput.getText().toString().toLowerCase(),
                        java.util.Arrays.asList(activity.titleInput.getText().toString()),
                        java.util.Arrays.asList(badge),
                        java.util.Arrays.asList(activity.categorySpinner.getSelectedItem().toString()),
                        java.util.Arrays.asList(activity.durationInput.getText().toString()),
                        java.util.Arrays.asList(activity.shortDescInput.getText().toString()),
                        java.util.Arrays.asList(contentId),
                        java.util.Arrays.asList(activity.phoneInfo),
                        java.util.Arrays.asList(""),
                        java.util.Arrays.asList("0"),
                        java.util.Arrays.asList("0"),
                        java.util.Arrays.asList(planPrice),
                        activity.seasonSpinner.getSelectedItem().toString(),
                        isEducation
                );

                // Start uploading process
                progressDialog.show();

                // Upload the thumbnail first; the metadata is written once it succeeds
                com.google.firebase.storage.UploadTask uploadTask = com.galsara.live.tv.utility.AppUtils.getContentPicReference(contentId).putFile(activity.pendingThumbnailUri);
                // On success this writes the model to the content document under the same id,
                // reusing the dialog shown above.
                UploadSuccessListener uploadSuccessListener = new UploadSuccessListener(
                        activity, contentId, movieModel, progressDialog);
                uploadTask.successManager.addListener(null, null, uploadSuccessListener);
                // Mode 0 gives the thumbnail failure title, dismisses the dialog and clears the
                // keep-screen-on flag.
                MovieUploadFailureListener uploadFailureListener = new MovieUploadFailureListener(activity, progressDialog, 0);
                uploadTask.addOnFailureListener(uploadFailureListener);
                return;

            // Enters search mode: hides the list, header and upload views, then shows and focuses
            // the search field and asks for the keyboard. Case 5 and the search key leave this
            // mode through hideKeyboardAndShowList.
            case 4:
                android.widget.ImageView imageView = activity.searchImage;
                imageView.setImageResource(2131231491);
                activity.subtitleText.setVisibility(View.GONE);
                activity.durationText.setVisibility(View.GONE);
                activity.policyLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.movieRecycler.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.GONE);
                activity.backImage.setVisibility(View.GONE);
                com.galsara.live.tv.activity.MovieActivity movieActivity5 = activity;
                movieActivity5.uploadButton.setVisibility(View.GONE);
                android.widget.EditText searchInput = activity.searchInput;
                searchInput.setVisibility(View.VISIBLE);
                searchInput.requestFocus();
                // getSystemService can return null, and in that case the keyboard request is
                // skipped.
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchInput, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
                return;

            // Leaves search mode through the same activity helper the search key uses.
            case 5:
                int i5 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                com.galsara.live.tv.activity.MovieActivity movieActivity6 = activity;
                movieActivity6.hideKeyboardAndShowList();
                return;

            case 6:
                int i6 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                // The form opens only for a logged-in, verified user whose phone info is not the
                // no_record marker; any other tap returns with no feedback.
                if (!com.galsara.live.tv.utility.AppUtils.isUserLoggedIn() || activity.phoneInfo.matches("no_record") || !activity.verifiedUser) {
                    return;
                }

                activity.uploadForm.setVisibility(View.VISIBLE);
                activity.searchImage.setVisibility(View.GONE);
                activity.subtitleText.setVisibility(View.GONE);
                activity.durationText.setVisibility(View.GONE);
                activity.policyLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.movieRecycler.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.GONE);
                activity.backImage.setVisibility(View.GONE);
                com.galsara.live.tv.activity.MovieActivity movieActivity7 = activity;
                movieActivity7.uploadButton.setVisibility(View.GONE);
                // Clearing both URIs forces a fresh choice of video and thumbnail, because submit
                // stops while either one is null.
                movieActivity7.pendingVideoFileUri = null;
                movieActivity7.pendingThumbnailUri = null;
                movieActivity7.videoFileText.setText("Choose Video File");
                android.widget.TextView videoFileText = movieActivity7.videoFileText;
                videoFileText.setTextColor(movieActivity7.getColor(2131100521));
                movieActivity7.thumbnailImage.setImageResource(2131230857);
                android.widget.ArrayAdapter planAdapter = new android.widget.ArrayAdapter(movieActivity7, 2131558594, com.galsara.live.tv.utility.AppUtils.planTypes);
                planAdapter.setDropDownViewResource(2131558593);
                movieActivity7.planSpinner.setAdapter(planAdapter);
                // Of the four spinners, only the plan spinner gets a selection listener, with mode
                // 0.
                movieActivity7.planSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(movieActivity7, 0));

                android.widget.ArrayAdapter categoryAdapter = new android.widget.ArrayAdapter(movieActivity7, 2131558594, com.galsara.live.tv.utility.AppUtils.genres);
                categoryAdapter.setDropDownViewResource(2131558593);
                movieActivity7.categorySpinner.setAdapter(categoryAdapter);

                android.widget.ArrayAdapter badgeAdapter = new android.widget.ArrayAdapter(movieActivity7, 2131558594, com.galsara.live.tv.utility.AppUtils.badges);
                badgeAdapter.setDropDownViewResource(2131558593);
                movieActivity7.badgeSpinner.setAdapter(badgeAdapter);

                android.widget.ArrayAdapter seasonAdapter = new android.widget.ArrayAdapter(movieActivity7, 2131558594, com.galsara.live.tv.utility.AppUtils.seasonNames);
                seasonAdapter.setDropDownViewResource(2131558593);
                movieActivity7.seasonSpinner.setAdapter(seasonAdapter);

                // Each form control gets a fresh listener of this class whose code sends its taps
                // to cases 0 to 3 above; reopening the form replaces these listeners.
                MovieActionClickListener chooseFileClick = new MovieActionClickListener(activity, 0);
                movieActivity7.videoFileText.setOnClickListener(chooseFileClick);

                MovieActionClickListener thumbnailImageClick = new MovieActionClickListener(activity, 1);
                movieActivity7.thumbnailImage.setOnClickListener(thumbnailImageClick);

                MovieActionClickListener closeFormClick = new MovieActionClickListener(activity, 2);
                movieActivity7.closeFormButton.setOnClickListener(closeFormClick);

                MovieActionClickListener submitButtonClick = new MovieActionClickListener(activity, 3);
                movieActivity7.submitButton.setOnClickListener(submitButtonClick);
                return;

            // Opens the policy page with an ACTION_VIEW intent for its link.
            case 7:
                int i7 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                String url = "https://www.media-portal.example/content-policy.html";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
                activity.startActivity(intent);
                return;

            // Empties all three watched lists, writes the whole user object back to its profile
            // document and redraws the history. The write's task gets no listener, so the loading
            // dialog closes as soon as the write has been started.
            default:
                int i8 = com.galsara.live.tv.activity.MovieActivity.defaultFlag;
                com.galsara.live.tv.utility.AppUtils.showLoadingDialog(activity);
                com.galsara.live.tv.activity.MovieActivity movieActivity9 = activity;
                movieActivity9.user.setWatchedMainIds(new java.util.ArrayList());
                movieActivity9.user.setWatchedContentIds(new java.util.ArrayList());
                movieActivity9.user.setWatchedDurationList(new java.util.ArrayList());
                com.galsara.live.tv.utility.AppUtils.getUserInfoDocument(movieActivity9.user.getProfileId()).set(movieActivity9.user);

                com.galsara.live.tv.activity.MovieActivity movieActivity10 = activity;
                movieActivity10.showWatchedHistory();
                com.galsara.live.tv.utility.AppUtils.dismissLoadingDialog();
        }
    }
}
