package app.callbacks;

import R.x0_2;

import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final MovieDetailsActivity activity;

    public ButtonClickListener(MovieDetailsActivity activity,int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {

        f.c_2 imageAndVideo = f.c_2.a;
        MovieDetailsActivity movieDetailsActivity = activity;
        f.a_2 uploadTypeFirst = f.a_2.a;
        f.b_2 unknownMediaInput = f.b_2.a;

        switch (mode){
            case 0:

                int initialIndex=MovieDetailsActivity.INITIAL_INDEX;
                if (AppUtils.isLoggedIn() && movieDetailsActivity.userPhone.equals("+910000000000")) {
                    c5.b_2 materialAlertDialogBuilder = new c5.b_2(movieDetailsActivity, 2132018335).k("Edit/Update Season?");
                    materialAlertDialogBuilder.c = W1.a_2.q(movieDetailsActivity, R.drawable.edit);
                    String[] seasonNames = AppUtils.seasonNames;
                    DialogChoiceListener seasonChoiceListener = new DialogChoiceListener(movieDetailsActivity,1);
                    h.b_2 seasonParams = materialAlertDialogBuilder.a;
                    seasonParams.r = seasonNames;
                    seasonParams.t = seasonChoiceListener;
                    materialAlertDialogBuilder.h();
                    return;
                }
                return;

            case 1:

                int editIndex=MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity2=activity;
                if (AppUtils.isLoggedIn() && movieDetailsActivity2.isOwnerVerified) {
                    if(movieDetailsActivity2.movieModel.getContentId().size()>1){
                        AppUtils.showMessage(movieDetailsActivity2,R.drawable.ripple_background,R.drawable.ic_error,"Access Denied","You cannot Edit/Delete Full Series",3000L);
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
                Toast.makeText(movieDetailsActivity, "You cannot change Thumbnail right now", 0).show();
                return;

            case 3:

                int imageIndex=MovieDetailsActivity.INITIAL_INDEX;
                f.d_2 uploadTypeFourth = f.d_2.a;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33 || (sdkInt >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                e.h_2 photoPickerRequest = new e.h_2();
                photoPickerRequest.a = unknownMediaInput;
                if (sdkInt >= 33 || (sdkInt >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                photoPickerRequest.a = uploadTypeFourth;
                photoPickerRequest.b = uploadTypeFirst;
                movieDetailsActivity.imagePicker.T(photoPickerRequest);
                return;

            case 4:

                int videoIndex = MovieDetailsActivity.INITIAL_INDEX;
                if (AppUtils.isNetworkAvailable(movieDetailsActivity, true) && AppUtils.isLoggedIn() && movieDetailsActivity.isOwnerVerified) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= 33 || (sdkVersion >= 30 && x0_2.A() >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    e.h_2 photoPickerRequest2 = new e.h_2();
                    photoPickerRequest2.a = unknownMediaInput;
                    if (sdkVersion >= 33 || (sdkVersion >= 30 && x0_2.A() >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    photoPickerRequest2.a = imageAndVideo;
                    photoPickerRequest2.b = uploadTypeFirst;
                    movieDetailsActivity.videoPicker.T(photoPickerRequest2);
                    return;
                }
                movieDetailsActivity.showThumbnailRestricted();
                return;

            case 5:

                int thumbnailIndex=MovieDetailsActivity.INITIAL_INDEX;
                int apiLevel = Build.VERSION.SDK_INT;
                if (apiLevel >= 33 || (apiLevel >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                e.h_2 photoPickerRequest3 = new e.h_2();
                photoPickerRequest3.a = unknownMediaInput;
                if (apiLevel >= 33 || (apiLevel >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                photoPickerRequest3.a = imageAndVideo;
                photoPickerRequest3.b = uploadTypeFirst;
                movieDetailsActivity.thumbnailPicker.T(photoPickerRequest3);
                return;


            case 6:

                int hideIndex = MovieDetailsActivity.INITIAL_INDEX;
                movieDetailsActivity.hideDetails();
                return;

            case 7:

                int backIndex = MovieDetailsActivity.INITIAL_INDEX;
                movieDetailsActivity.onBackPressed();
                return;

            case 8:

                MovieDetailsActivity detailsActivity = activity;
                boolean isUnlocked = detailsActivity.isUnlocked;
                String[] priceParts = detailsActivity.priceParts;
                detailsActivity.playContent(0, isUnlocked, priceParts[0], 0L, priceParts[1]);
                return;

            default:

                int uploadIndex = MovieDetailsActivity.INITIAL_INDEX;
                MovieDetailsActivity movieDetailsActivity3 = activity;
                if (!(AppUtils.isNetworkAvailable(movieDetailsActivity3, true) && AppUtils.isLoggedIn() && movieDetailsActivity3.movieModel.getUploaderPhone().get(0).equals(movieDetailsActivity3.userPhone) || movieDetailsActivity3.userPhone.equals("+910000000000"))) {
                    return;
                }
                if (!movieDetailsActivity3.isOwnerVerified) {
                    c5.b_2 materialAlertDialogBuilder2 = new c5.b_2(movieDetailsActivity3, 0);
                    c5.b_2 titledBuilder = materialAlertDialogBuilder2.k("Verification Failed");
                    h.b_2 alertParams = titledBuilder.a;
                    alertParams.g = "1.Please contact us to verify\n                      or\n2.Re-open App to refresh data";
                    alertParams.c = R.drawable.success;
                    titledBuilder.j("Contact", new DialogChoiceListener(movieDetailsActivity3,0));
                    titledBuilder.i("Cancel", new DialogDismissListener(7));
                    materialAlertDialogBuilder2.create().show();
                    return;
                }
                movieDetailsActivity3.detailsScroll.setVisibility(0);
                movieDetailsActivity3.mainContent.setVisibility(8);
                movieDetailsActivity3.thumbnailUri = null;
                movieDetailsActivity3.videoUri = null;
                movieDetailsActivity3.releaseLabel.setText("Choose Video File");
                movieDetailsActivity3.releaseLabel.setTextColor(movieDetailsActivity3.getColor(R.color.white));
                movieDetailsActivity3.shareIcon.setImageResource(R.drawable.new_thumbnail);
                Button btn=movieDetailsActivity3.findViewById(R.id.submitButton);
                EditText editText=movieDetailsActivity3.findViewById(R.id.editName);
                EditText editText2=movieDetailsActivity3.findViewById(R.id.editDuration);
                EditText editText3=movieDetailsActivity3.findViewById(R.id.editDesc);
                Spinner spinner=movieDetailsActivity3.findViewById(R.id.genreSpinner);
                Spinner badgeSpinner=movieDetailsActivity3.findViewById(R.id.badgeSpinner);
                Spinner planSpinner=movieDetailsActivity3.findViewById(R.id.planSpinner);
                Spinner typeSpinner=movieDetailsActivity3.findViewById(R.id.typeSpinner);
                EditText editText4=movieDetailsActivity3.findViewById(R.id.editPrice);
                ImageView closeButton = movieDetailsActivity3.findViewById(R.id.upClose);
                typeSpinner.setVisibility(8);

                ArrayAdapter arrayAdapter2=new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.badgeOptions);
                arrayAdapter2.setDropDownViewResource(R.layout.dropdown_item);
                badgeSpinner.setAdapter(arrayAdapter2);

                ArrayAdapter arrayAdapter = new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.videoTypes);
                arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);
                spinner.setAdapter(arrayAdapter);

                ArrayAdapter arrayAdapter3 = new ArrayAdapter(movieDetailsActivity3, R.layout.spinner_item, AppUtils.planOptions);
                arrayAdapter3.setDropDownViewResource(R.layout.dropdown_item);
                planSpinner.setAdapter(arrayAdapter3);
                planSpinner.setOnItemSelectedListener(new VisibilityItemSelectedListener(editText4,1));
                movieDetailsActivity3.releaseLabel.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,3));
                movieDetailsActivity3.shareIcon.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,5));
                closeButton.setOnClickListener(new ButtonClickListener(movieDetailsActivity3,6));
                btn.setOnClickListener(new UploadClickListener(movieDetailsActivity3, editText, editText2, editText3, planSpinner, editText4, badgeSpinner, spinner));
                return;
        }
    }
}
