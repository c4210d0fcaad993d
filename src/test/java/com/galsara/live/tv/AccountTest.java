/*
 * Drives the phone login and profile screens through Robolectric, checking visible state, saved
 * preferences, started intents, toasts and dialogs. Login tests read the six-digit code from the
 * newest "FirebaseAuth" log line and type it in one digit at a time. Profile tests seed and read
 * the "users_info" collection and stored photo files under the app's files directory. Every test
 * first sets the device id to "this-device", which stored profiles are compared against. Helpers
 * idle the main looper after each action so posted work and async results have landed before any
 * assertion.
 */
package com.galsara.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.PhoneVerificationCallbacks;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.model.UserModel;
import com.galsara.live.tv.utility.AppUtils;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * All screens and preference reads use the Robolectric application context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void thisDevice() {
        // Runs before every test. storeProfile's device argument is compared against this id, and
        // "other-device" is what triggers the device-limit dialog.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "this-device");
    }

    // ---- phone login ----

    @Test
    public void phoneLoginSignsInAndOpensProfile() {
        LoginActivity login = openLogin();
        // sendOtp fixes the country code at 91, so the status text shows "+91" followed by the ten
        // digits.
        sendOtp(login, "9876500011");
        assertEquals(View.GONE, login.phoneLayout.getVisibility());
        assertEquals(View.VISIBLE, login.otpLayout.getVisibility());
        assertEquals("+919876500011", login.statusText.getText().toString());
        // Resend stays disabled while its countdown runs.
        assertFalse(login.resendOtpText.isEnabled());

        // Types the code logged for this send, so verification succeeds and the profile screen
        // receives the full number.
        Intent profile = typeCodeAndVerify(login, smsCode());
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("+919876500011", profile.getStringExtra("mbl_phoneInfo"));
        // The verified number is also saved under mbl_phoneInfo, and later login launches check
        // that key.
        assertEquals("+919876500011", prefs().getString("mbl_phoneInfo", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void resendWaits59SecondsThenResendsWithToken() {
        LoginActivity login = openLogin();
        sendOtp(login, "9876500012");
        // Right after sending, the countdown reads 59 or 58, depending on whether a tick has
        // already passed.
        assertTrue(login.resendCountdownText.getText().toString().matches("in 5[89] sec"));
        // At 57 seconds resend is still disabled. Three more seconds, 60 in all, pass the
        // 59-second wait, which enables it and clears the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertFalse(login.resendOtpText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(login.resendOtpText.isEnabled());
        assertEquals("", login.resendCountdownText.getText().toString());

        // Counts log lines before the click so that index sent afterwards is the resend's own
        // entry.
        int sent = ShadowLog.getLogsForTag("FirebaseAuth").size();
        login.resendOtpText.performClick();
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        assertEquals(sent + 1, logs.size());
        // The resend logs the number marked "(resent)", and its new code verifies just like the
        // first.
        assertTrue(logs.get(sent).msg.contains("+919876500012 (resent)"));
        assertFalse(login.resendOtpText.isEnabled());
        assertEquals(ProfileActivity.class.getName(), typeCodeAndVerify(login, smsCode()).getComponent().getClassName());
    }

    @Test
    public void loginRefusesBadNumberAndCodeAndReportsFailures() {
        LoginActivity login = openLogin();
        int sent = ShadowLog.getLogsForTag("FirebaseAuth").size();
        // A five-digit number is refused with a toast before any request is made. The log count
        // stays the same and the code layout stays hidden.
        sendOtp(login, "12345");
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, ShadowLog.getLogsForTag("FirebaseAuth").size());
        assertEquals(View.GONE, login.otpLayout.getVisibility());

        sendOtp(login, "9876500013");
        // Verify with empty boxes is refused before any check.
        login.verifyButton.performClick();
        assertEquals("Please enter valid OTP", ShadowToast.getTextOfLatestToast());
        String code = smsCode();
        // Changes only the first digit so the code always differs: a leading '1' becomes '2',
        // anything else becomes '1'. For example, "123456" gives "223456".
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        // A wrong code starts no screen, shows a toast and leaves login open.
        assertNull(typeCodeAndVerify(login, wrong));
        assertEquals("Invalid OTP entered", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Calls the failure callback directly. Each exception type gets its own toast, and a plain
        // FirebaseException falls to the generic message.
        PhoneVerificationCallbacks callbacks = new PhoneVerificationCallbacks(login, false, "+919876500013");
        callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("bad number"));
        assertEquals("Invalid Request", ShadowToast.getTextOfLatestToast());
        callbacks.onVerificationFailed(new FirebaseTooManyRequestsException("quota"));
        assertEquals("You have exceed limit (10/10). Try 1 day later", ShadowToast.getTextOfLatestToast());
        callbacks.onVerificationFailed(new FirebaseAuthMissingActivityForRecaptchaException());
        assertEquals("Failed captcha request", ShadowToast.getTextOfLatestToast());
        callbacks.onVerificationFailed(new FirebaseException("other"));
        assertEquals("Oops!..Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyLinkOpensItsPage() {
        LoginActivity login = openLogin();
        // The privacy text starts a VIEW intent for its page rather than an in-app screen.
        login.privacyPolicyText.performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://app.example/privacy.html", page.getDataString());
    }

    @Test
    public void signedInPhoneUserGoesStraightHome() {
        LoginActivity first = openLogin();
        sendOtp(first, "9876500014");
        // This first login saves the number, so the next launch sends the user straight to home
        // and finishes.
        typeCodeAndVerify(first, smsCode());

        LoginActivity again = openLogin();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null mobile network info leaves the device offline. Login then stays open and starts
        // nothing, even with a saved number.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        LoginActivity offline = openLogin();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }

    // ---- profile ----

    @Test
    public void profileLoadsTheStoredProfile() throws Exception {
        // Seeds a profile for this device and uploads its photo under the same id, so the screen
        // finds both.
        storeProfile("p-load", "+915550020001", "Female", "30", "this-device");
        File photo = photoFile("stored.jpg", 40, 40);
        FirebaseStorage.getInstance().getReference().child("profile_pics").child("p-load").putFile(Uri.fromFile(photo));
        idle();

        ProfileActivity profile = openProfile("+915550020001");
        assertEquals("Asha", profile.etName.getText().toString());
        assertEquals("30", profile.etAge.getText().toString());
        assertEquals("Female", profile.gender);
        assertEquals("p-load", prefs().getString("profile_id", null));
        // The image Uri points at the uploaded file under the files directory's
        // storage/profile_pics folder.
        assertEquals(Uri.fromFile(new File(app.getFilesDir(), "storage/profile_pics/p-load")), profile.imageUri);
        assertFalse(profile.progressDialog.isShowing());
    }

    @Test
    public void profileLoadBranches() {
        // An unknown number gets a new 36-character id, no model and an empty form, and the
        // loading dialog closes.
        ProfileActivity fresh = openProfile("+915550020002");
        assertEquals(36, fresh.profileId.length());
        assertNull(fresh.userModel);
        assertEquals("", fresh.etName.getText().toString());
        assertFalse(fresh.progressDialog.isShowing());

        // A profile stored for another device opens the device-limit dialog.
        storeProfile("p-other", "+915550020003", "Male", "40", "other-device");
        openProfile("+915550020003");
        assertEquals("Device Limit Exceed", dialogText(ShadowDialog.getLatestDialog(), R.id.timedDialogTitle));

        // a users_info entry the store cannot read makes the query fail
        Map<String, Map<String, Object>> users = FirebaseFirestore.getInstance().documents("users_info");
        // The null entry is removed in finally, so later tests see a readable collection even if
        // opening throws.
        users.put("p-broken", null);
        ProfileActivity failed;
        try {
            failed = openProfile("+915550020004");
        } finally {
            users.remove("p-broken");
        }
        assertFalse(failed.progressDialog.isShowing());
        AlertDialog reload = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Fail to get Data...! Reload again", dialogText(reload, android.R.id.message));
        // After a readable profile is seeded, the reload button repeats the lookup, and the same
        // screen takes its id and fills in the name.
        storeProfile("p-reload", "+915550020004", "Male", "20", "this-device");
        reload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("p-reload", failed.profileId);
        assertEquals("Asha", failed.etName.getText().toString());
    }

    @Test
    public void photoIsPickedCroppedShownAndPreviewed() throws Exception {
        ProfileActivity profile = openProfile("+915550020005");
        Intent picker = choosePhoto(profile);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        // Runs the picker screen itself and feeds it a 1200x800 PNG as the gallery result.
        Activity pickerScreen = Robolectric.buildActivity(ImagePickerActivity.class, picker).setup().get();
        Intent gallery = shadowOf(pickerScreen).getNextStartedActivity();
        shadowOf(pickerScreen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photoFile("big.png", 1200, 800))));
        assertTrue(pickerScreen.isFinishing());
        // Hands the picker's result code and intent back to the profile screen as the answer to
        // its start.
        shadowOf(profile).receiveResult(picker, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());

        File picked = new File(profile.imageUri.getPath());
        Bitmap shown = BitmapFactory.decodeFile(picked.getPath());
        // The picked image is saved as a 170x170 bitmap of at most 90 KiB, and the image view
        // shows that same width.
        assertEquals(170, shown.getWidth());
        assertEquals(170, shown.getHeight());
        assertTrue(picked.length() <= 90 * 1024);
        assertEquals(170, ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap().getWidth());

        // A long click opens a dialog whose content view is an image preview.
        profile.profileImage.performLongClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertTrue(((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void saveUploadsPhotoWritesProfileAndGoesBack() throws Exception {
        ProfileActivity profile = openProfile("+915550020006");
        profile.etName.setText("Ravi");
        profile.etAge.setText("25");
        profile.genderFemaleButton.performClick();
        File photo = photoFile("save.jpg", 30, 30);
        // Returns the 30x30 JPEG directly as the picker result without running the picker.
        shadowOf(profile).receiveResult(choosePhoto(profile), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        profile.btnSave.performClick();
        idle();
        // The upload lands at storage/profile_pics/<profileId> under the files directory, with the
        // same byte length as the source.
        File uploaded = new File(app.getFilesDir(), "storage/profile_pics/" + profile.profileId);
        assertEquals(photo.length(), uploaded.length());
        Map<String, Object> doc = FirebaseFirestore.getInstance().documents("users_info").get(profile.profileId);
        assertEquals("Ravi", doc.get("name"));
        assertEquals("+915550020006", doc.get("mobileNo"));
        assertEquals("Female", doc.get("gender"));
        // The age text is stored under "dob".
        assertEquals("25", doc.get("dob"));
        assertEquals("this-device", doc.get("deviceId"));
        assertEquals(profile.profileId, prefs().getString("profile_id", null));
        assertEquals("Successful", dialogText(ShadowDialog.getLatestDialog(), R.id.timedDialogTitle));
        // One second after the success dialog, the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void saveChecksInputAndOffersRetry() throws Exception {
        ProfileActivity profile = openProfile("+915550020007");
        // Empty fields give a toast. Age 12 sets an error on the age field, and 13 passes the
        // check.
        profile.btnSave.performClick();
        assertEquals("Enter Name and date of birth", ShadowToast.getTextOfLatestToast());
        profile.etName.setText("Mira");
        profile.etAge.setText("12");
        profile.btnSave.performClick();
        assertEquals("set ur correct Age", String.valueOf(profile.etAge.getError()));
        profile.etAge.setText("13");
        profile.btnSave.performClick();
        idle();
        // Without a photo, the save stops with a prompt on screen and writes no document.
        assertTrue(hasText(profile.getWindow().getDecorView(), "Set your Profile Picture"));
        assertNull(FirebaseFirestore.getInstance().documents("users_info").get(profile.profileId));

        shadowOf(profile).receiveResult(choosePhoto(profile), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photoFile("retry.jpg", 30, 30))));
        // the store refuses the write (as a server would)
        Runnable refuse = () -> {
            throw new IllegalStateException("PERMISSION_DENIED");
        };
        // A store listener that throws makes the write fail. It is removed in finally so the
        // retry, and later tests, write normally.
        FirebaseFirestore.getInstance().listeners.add(refuse);
        try {
            profile.btnSave.performClick();
            idle();
        } finally {
            FirebaseFirestore.getInstance().listeners.remove(refuse);
        }
        // On failure the loading dialog closes and a retry dialog appears. Its positive button
        // saves again, this time without the failing listener.
        assertFalse(profile.progressDialog.isShowing());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oops..! something went wrong. Retry Again", dialogText(retry, android.R.id.message));
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Successful", dialogText(ShadowDialog.getLatestDialog(), R.id.timedDialogTitle));
        assertEquals("13", FirebaseFirestore.getInstance().documents("users_info").get(profile.profileId).get("dob"));
    }

    @Test
    public void logoutClearsTheSavedLoginAndReturnsHome() {
        // Seeds a saved login. Logout overwrites both keys with "no_record" rather than removing
        // them.
        prefs().edit().putString("mbl_phoneInfo", "+915550020008").putString("profile_id", "p-x").apply();
        ProfileActivity profile = openProfile("+915550020008");
        profile.logoutButton.performClick();
        assertEquals("no_record", prefs().getString("mbl_phoneInfo", null));
        assertEquals("no_record", prefs().getString("profile_id", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void backWithoutProfileAsksToCompleteIt() {
        ProfileActivity incomplete = openProfile("+915550020009");
        // With no stored profile, back opens a prompt instead of finishing. Its positive button
        // closes the prompt and the screen stays open.
        incomplete.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please complete profile to watch movies, web series or short film", dialogText(ask, android.R.id.message));
        assertFalse(incomplete.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ask.isShowing());

        storeProfile("p-back", "+915550020010", "Male", "22", "this-device");
        ProfileActivity complete = openProfile("+915550020010");
        // With a complete stored profile, back finishes the screen.
        complete.onBackPressed();
        assertTrue(complete.isFinishing());
    }

    // ---- helpers ----

    private static void idle() {
        // Runs every main-looper task that is due without moving the clock; timed waits use
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        // The app's own preference file, read to check the saved login and profile keys.
        return app.getSharedPreferences("myGalsaRaTVPrefs", Context.MODE_PRIVATE);
    }

    private LoginActivity openLogin() {
        // setup runs create, start and resume; idling afterwards lets posted checks and redirects
        // run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        idle();
        return login;
    }

    private static void sendOtp(LoginActivity login, String number) {
        // Fixes the country code at 91, so every number gets the "+91" prefix.
        login.countryCodePicker.setCountryForPhoneCode(91);
        login.phoneNumberInput.setText(number);
        login.sendOtpButton.performClick();
        idle();
    }

    /**
     * Takes the last six characters of the newest FirebaseAuth log line as the code. It throws if
     * nothing has been logged.
     */
    private static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Types one digit at a time into the box that has focus, presses Verify; returns the screen then started, if any. */
    private static Intent typeCodeAndVerify(LoginActivity login, String code) {
        // Focus starts at the first box. Each digit set moves focus on through the boxes'
        // watchers, so findFocus returns the box for the next digit.
        login.otpBox1.requestFocus();
        for (char digit : code.toCharArray()) {
            ((EditText) login.otpLayout.findFocus()).setText(String.valueOf(digit));
        }
        login.verifyButton.performClick();
        idle();
        // Null when no screen was started, as with a wrong code.
        return shadowOf(login).getNextStartedActivity();
    }

    private ProfileActivity openProfile(String phone) {
        // Passes the phone number under mbl_phoneInfo, the same extra login gives the profile
        // screen.
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("mbl_phoneInfo", phone);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        idle();
        return profile;
    }

    private static void storeProfile(String id, String phone, String gender, String age, String device) {
        // Stores a profile named "Asha" with the given id, phone, gender, age and device. The
        // other fields hold empty strings, empty lists or "0".
        AppUtils.getUserInfoDocument(id).set(new UserModel(id, "Asha", phone, gender, age, "", new ArrayList<>(), device, "0", "0",
                "u-" + id, "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        idle();
    }

    /** Taps the photo, picks Gallery in the chooser; returns the picker Intent the screen started. */
    private static Intent choosePhoto(ProfileActivity profile) {
        profile.profileImage.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.gallery_button).performClick();
        // The chooser must close once Gallery is tapped.
        assertFalse(chooser.isShowing());
        return shadowOf(profile).getNextStartedActivity();
    }

    private File photoFile(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one color. Names ending in ".png" are saved as PNG, all others as
        // JPEG at quality 90.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String dialogText(Dialog dialog, int id) {
        // Throws if the id is missing from the dialog or is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        // Depth-first search of the view tree for a TextView whose text equals the string exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
