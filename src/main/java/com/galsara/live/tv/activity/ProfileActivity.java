/*
 * Lets a user create or update a profile tied to the phone number from the intent. loadProfile
 * queries the users_info Firestore collection for that number and ProfileLoadListener handles the
 * result. saveProfile checks the form, builds or updates userModel and uploads the picked picture
 * to profile_pics under profileId. Listener objects receive this activity and share its public
 * fields: profileId starts empty, gender starts as "Male" and imageUri starts null. While
 * userModel is null, back is blocked.
 */
package com.galsara.live.tv.activity;

import app.dispatch.ActionDispatcher;

import app.callbacks.ProfileClickListener;
import app.callbacks.ProfileLoadListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.UploadCompleteListener;
import app.callbacks.MenuLongClickListener;
import app.callbacks.RefreshResultListener;

import com.google.firebase.auth.FirebaseUser;

import androidx.core.view.ViewCompat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.UserModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

public class ProfileActivity extends AppCompatActivity {
    public ImageView profileImage;
    public EditText etName, etAge;
    public TextView genderMaleButton, genderFemaleButton, logoutButton;
    public Button btnSave;
    public Uri imageUri;
    public String profileId = "", gender = "Male", mobileNumber, deviceId;
    public SharedPreferences.Editor prefsEditor;
    public static final int INITIAL_INDEX = 0;
    public static final int DEFAULT_INDEX = 0;
    public UserModel userModel = null;
    public ProgressDialog progressDialog;
    public ActivityResultLauncher imagePicker;

    @Override
    public final void onBackPressed() {
        // With no loaded or saved profile, back shows a dialog that can't be cancelled and the
        // screen stays open.
        if (userModel == null) {
            new AlertDialog.Builder(this, 0)
                    .setCancelable(false)
                    .setIcon(R.drawable.ic_person)
                    .setTitle("Profile not complete")
                    .setMessage("Please complete profile to watch movies, web series or short film")
                    .setPositiveButton("Okay", new DialogDismissListener(12))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new ActionDispatcher(16));

        // Same preferences file as the details screen; the editor is kept for saveProfile.
        SharedPreferences sharedPrefs = getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();

        mobileNumber = getIntent().getStringExtra("mbl_phoneInfo");

        logoutButton = findViewById(R.id.loginBackBtn);
        profileImage = findViewById(R.id.profileImage);
        etName = findViewById(R.id.etName);
        EditText etNumber = findViewById(R.id.etNumber);
        etAge = findViewById(R.id.etAge);
        genderMaleButton = findViewById(R.id.btnMale);
        genderFemaleButton = findViewById(R.id.btnFemale);
        btnSave = findViewById(R.id.btnSave);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        ImageView profileBadge = findViewById(R.id.profileBadge);

        logoutButton.setOnClickListener(new ProfileClickListener(this, 0));
        genderMaleButton.setOnClickListener(new ProfileClickListener(this, 1));
        genderFemaleButton.setOnClickListener(new ProfileClickListener(this, 2));
        btnSave.setOnClickListener(new ProfileClickListener(this, 3));

        // ANDROID_ID can be null, so an empty string is stored in its place.
        String fetch_device_Id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = fetch_device_Id != null ? fetch_device_Id : "";

        loadProfile();

        profileImage.setOnLongClickListener(new MenuLongClickListener(this, 1));
        profileImage.setOnClickListener(new ProfileClickListener(this, 4));

        // Picks use a generic activity result, handled by RefreshResultListener with selector 2.
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RefreshResultListener(this, 2));
    }

    public final void loadProfile(){
        // The dialog can't be cancelled and is kept in a public field, where the load listener can
        // reach it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        FirebaseFirestore.getInstance().collection("users_info")
                .whereEqualTo("mobileNo", mobileNumber)
                .get().addOnCompleteListener(new ProfileLoadListener(this, 2));
    }

    /**
     * Checks run in order (name and age filled, age at least 13, picture chosen), and each failure
     * returns before the progress dialog is shown.
     */
    public final void saveProfile(View view) {
        progressDialog = new ProgressDialog(ProfileActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating...");

        String name = etName.getText().toString();
        String age = etAge.getText().toString();

        if (name.isEmpty() || age.isEmpty()) {
            Toast.makeText(this, "Enter Name and date of birth", Toast.LENGTH_SHORT).show();
            return;
        }

        // The age text is parsed as a whole number: 12 is rejected and 13 passes; non-numeric text
        // throws NumberFormatException.
        int yourAge = Integer.parseInt(etAge.getText().toString());
        if (yourAge < 13) {
            etAge.setError("set ur correct Age");
            return;
        }

        if (imageUri == null) {
            Snackbar.make(view, "Set your Profile Picture", Snackbar.LENGTH_SHORT).show();
            return;
        }

        progressDialog.show();

        String fetch_uuId = null;
        // The uid stays null when nobody is signed in, and that null is stored in the model.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) fetch_uuId = currentUser.getUid();

        // An existing profile is updated in place; a new one gets empty lists and "0" counters,
        // and only then is profile_id written to preferences, asynchronously through apply.
        if (userModel != null) {
            userModel.setProfileId(profileId);
            userModel.setName(name);
            userModel.setGender(gender);
            userModel.setDob(age);
            userModel.setUuId(fetch_uuId);
            userModel.setDeviceId(deviceId);
        } else {
            userModel = new UserModel(profileId, name, mobileNumber, gender, age, "",
                    new ArrayList<>(), deviceId, "0", "0", fetch_uuId, "",
                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

            prefsEditor.putString("profile_id", profileId);
            prefsEditor.apply();
        }

        // The picture is stored at profile_pics/<profileId>; ProfileLoadListener with selector 3
        // handles the upload result.
        String path = profileId;
        FirebaseStorage.getInstance().getReference()
                .child("profile_pics").child(path).putFile(imageUri)
                .addOnCompleteListener(new ProfileLoadListener(this, 3));
    }
}
