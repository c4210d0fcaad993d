package com.galsara.live.tv.activity;

import app.dispatch.ActionDispatcher;

import app.callbacks.ProfileClickListener;
import app.callbacks.ProfileLoadListener;
import app.callbacks.DialogDismissListener;
import app.callbacks.UploadCompleteListener;
import app.callbacks.MenuLongClickListener;
import app.callbacks.DelayedAction;

import auth.FirebaseUser;

import compat.ViewInsetsHelper;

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
import androidx.fragment.app.A_2;

import dialog.AlertDialogBuilder;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.UserModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import result.ActivityResultLauncher;

import base.BaseActivity;

import java.util.ArrayList;

import material.Snackbar;

public class ProfileActivity extends BaseActivity {
    public ImageView profileImage;
    public EditText etName, etAge;
    public TextView btnMale, btnFemale, loginBackBtn;
    public Button btnSave;
    public Uri imageUri;
    public String profileId = "", selectedGender = "Male", mobileNumber, deviceId;
    public SharedPreferences.Editor shrefEdit;
    public static final int INITIAL_INDEX = 0;
    public UserModel userModel = null;
    public ProgressDialog progressDialog;
    public ActivityResultLauncher imagePicker;

    @Override
    public final void onBackPressed() {
        if (userModel == null) {
            new AlertDialogBuilder(this, 0)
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
        ViewInsetsHelper.setOnApplyWindowInsetsListener(mainLayout, new ActionDispatcher(16));

        SharedPreferences sharedPrefs = getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
        shrefEdit = sharedPrefs.edit();

        mobileNumber = getIntent().getStringExtra("mbl_phoneInfo");

        loginBackBtn = findViewById(R.id.loginBackBtn);
        profileImage = findViewById(R.id.profileImage);
        etName = findViewById(R.id.etName);
        EditText etNumber = findViewById(R.id.etNumber);
        etAge = findViewById(R.id.etAge);
        btnMale = findViewById(R.id.btnMale);
        btnFemale = findViewById(R.id.btnFemale);
        btnSave = findViewById(R.id.btnSave);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        ImageView profileBadge = findViewById(R.id.profileBadge);

        loginBackBtn.setOnClickListener(new ProfileClickListener(this, 0));
        btnMale.setOnClickListener(new ProfileClickListener(this, 1));
        btnFemale.setOnClickListener(new ProfileClickListener(this, 2));
        btnSave.setOnClickListener(new ProfileClickListener(this, 3));

        String fetch_device_Id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = fetch_device_Id != null ? fetch_device_Id : "";

        loadProfile();

        profileImage.setOnLongClickListener(new MenuLongClickListener(this, 1));
        profileImage.setOnClickListener(new ProfileClickListener(this, 4));

        imagePicker = registerForActivityResult(new A_2(4), new DelayedAction(this, 2));
    }

    public final void loadProfile(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        FirebaseFirestore.getInstance().collection("users_info")
                .g(mobileNumber, "mobileNo")
                .get().addOnCompleteListener(new ProfileLoadListener(this, 2));
    }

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

        int yourAge = Integer.parseInt(etAge.getText().toString());
        if (yourAge < 13) {
            etAge.setError("set ur correct Age");
            return;
        }

        if (imageUri == null) {
            Snackbar.make(view, "Set your Profile Picture").show();
            return;
        }

        progressDialog.show();

        String fetch_uuId = null;
        FirebaseUser auth = FirebaseAuth.getInstance().getCurrentUser();
        if (auth != null) fetch_uuId = auth.getUid();

        if (userModel != null) {
            userModel.setProfileId(profileId);
            userModel.setName(name);
            userModel.setGender(selectedGender);
            userModel.setDob(age);
            userModel.setUuId(fetch_uuId);
            userModel.setDeviceId(deviceId);
        } else {
            userModel = new UserModel(profileId, name, mobileNumber, selectedGender, age, "",
                    new ArrayList<>(), deviceId, "0", "0", fetch_uuId, "",
                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

            shrefEdit.putString("profile_id", profileId);
            shrefEdit.apply();
        }

        String path = profileId;
        FirebaseStorage.getInstance().getReference()
                .child("profile_pics").child(path).putFile(imageUri)
                .addOnCompleteListener(new UploadCompleteListener(this, view, 0));
    }
}
