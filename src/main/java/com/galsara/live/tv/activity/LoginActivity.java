/*
 * Runs the phone-number sign-in screen. It installs the splash screen, loads the stored phone
 * record from shared preferences, and jumps to HomeActivity when a record exists, a user is signed
 * in and the network is up. Otherwise the phone and OTP views are wired to LoginClickListener
 * instances by action code, and the six OTP boxes are chained with text watchers and key
 * listeners. sendOtp starts Firebase phone verification and hands its results to
 * PhoneVerificationCallbacks; a resend passes resendToken along with the request.
 */
package com.galsara.live.tv.activity;

import app.callbacks.LoginClickListener;
import app.callbacks.PhoneVerificationCallbacks;
import app.dispatch.ActionDispatcher;
import androidx.core.splashscreen.SplashScreen;

import watchers.OtpFocusWatcher;

import androidx.core.view.ViewCompat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.galsara.live.tv.R;
import com.galsara.live.tv.utility.AppUtils;
import com.galsara.live.tv.utility.BackspaceFocusListener;
import com.galsara.live.tv.utility.OtpInputWatcher;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity {

    public EditText phoneNumberInput,
            otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;

    public CountryCodePicker countryCodePicker;

    public TextView statusText,
            resendOtpText,
            resendCountdownText,
            privacyPolicyText;
    public Button sendOtpButton,
            verifyButton;

    public RelativeLayout phoneLayout, otpLayout;

    public static final int defaultFlag = 0;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ProgressDialog progressDialog;
    public FirebaseAuth auth;
    /**
     * phoneInfo holds the stored phone record, or the sentinel "no_record" when the preference is
     * absent.
     */
    public String phoneInfo,
            verificationId;
    /**
     * Sent to Firebase only when sendOtp is called with isResend true; whatever it holds at that
     * moment is passed as is.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The androidx splash library requires installSplashScreen before super.onCreate; the
        // keep-on-screen condition object decides how long the splash stays up.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        splashScreen.setKeepOnScreenCondition(new ActionDispatcher(10));

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_login);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActionDispatcher(11));

        // MovieActivity opens the same preferences file name, so both screens read the same
        // "mbl_phoneInfo" key.
        prefs = getSharedPreferences("myGalsaRaTVPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        auth = FirebaseAuth.getInstance();

        // matches treats "no_record" as a regular expression, but it has no special characters, so
        // it acts as an exact comparison.
        phoneInfo = prefs.getString("mbl_phoneInfo", "no_record");

        // Views must be bound before the listeners below are attached, or those calls would run on
        // null fields.
        initializeViewComponents();

        // A stored, signed-in user with a connection goes straight to the home screen
        if (!phoneInfo.matches("no_record") &&
                AppUtils.isUserLoggedIn() &&
                AppUtils.isNetworkAvailable(this, true)) {

            startActivity(new Intent(this, HomeActivity.class));
            // finish removes the login screen from the back stack, so Back from home does not come
            // here; the rest of onCreate still runs on the finishing activity.
            finish();

        }

        // All four views share one listener class, told apart only by the code: 0 privacy text, 1
        // send, 2 verify, 3 resend.
        privacyPolicyText.setOnClickListener(new LoginClickListener(this, 0));

        sendOtpButton.setOnClickListener(new LoginClickListener(this, 1));

        verifyButton.setOnClickListener(new LoginClickListener(this, 2));

        resendOtpText.setOnClickListener(new LoginClickListener(this, 3));

        // Only the first box carries the watcher that is handed all six boxes.
        otpBox1.addTextChangedListener(
                new OtpInputWatcher(otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6));

        // Each box's focus watcher is handed the box after it; the sixth box gets null because no
        // box follows it.
        otpBox1.addTextChangedListener(new OtpFocusWatcher(otpBox2, 2));

        otpBox2.addTextChangedListener(new OtpFocusWatcher(otpBox3, 2));

        otpBox3.addTextChangedListener(new OtpFocusWatcher(otpBox4, 2));

        otpBox4.addTextChangedListener(new OtpFocusWatcher(otpBox5, 2));

        otpBox5.addTextChangedListener(new OtpFocusWatcher(otpBox6, 2));

        otpBox6.addTextChangedListener(new OtpFocusWatcher(null, 2));

        // Boxes 2 to 6 are each paired with the box before them; box 1 has no earlier box, so it
        // gets no key listener.
        otpBox2.setOnKeyListener(new BackspaceFocusListener(otpBox2, otpBox1));
        otpBox3.setOnKeyListener(new BackspaceFocusListener(otpBox3, otpBox2));
        otpBox4.setOnKeyListener(new BackspaceFocusListener(otpBox4, otpBox3));
        otpBox5.setOnKeyListener(new BackspaceFocusListener(otpBox5, otpBox4));
        otpBox6.setOnKeyListener(new BackspaceFocusListener(otpBox6, otpBox5));

    }

    private void initializeViewComponents() {

        phoneLayout = findViewById(R.id.phoneLayout);
        otpLayout = findViewById(R.id.otpLayout);

        countryCodePicker = findViewById(R.id.countryPicker);

        phoneNumberInput = findViewById(R.id.phoneInput);

        sendOtpButton = findViewById(R.id.sendOtpBtn);
        otpBox1 = findViewById(R.id.otp1);
        otpBox2 = findViewById(R.id.otp2);
        otpBox3 = findViewById(R.id.otp3);
        otpBox4 = findViewById(R.id.otp4);
        otpBox5 = findViewById(R.id.otp5);
        otpBox6 = findViewById(R.id.otp6);

        statusText = findViewById(R.id.statusText);
        resendOtpText = findViewById(R.id.resendText);
        resendCountdownText = findViewById(R.id.signupText);
        verifyButton = findViewById(R.id.verifyBtn);
        privacyPolicyText = findViewById(R.id.focusScrollView);

        // Links the phone field to the picker so the picker can read the typed number together
        // with the chosen country code.
        countryCodePicker.registerCarrierNumberEditText(phoneNumberInput);
    }

    /**
     * Shows a progress dialog that the user cannot cancel, then asks Firebase to send a code to
     * phoneNumber, which Firebase expects in E.164 form with the country code; nothing in this
     * method dismisses the dialog.
     */
    public final void sendOtp(String phoneNumber, boolean isResend) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Sending OTP...");
        progressDialog.show();

        // The 60-second timeout bounds Firebase's automatic code retrieval; the callbacks receive
        // isResend and the number so they know which request finished.
        PhoneAuthOptions.Builder phoneAuthOptionsBuilder = new PhoneAuthOptions.Builder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneVerificationCallbacks(this, isResend, phoneNumber));

        if (isResend) {

            // A resend reuses the token from the first request
            phoneAuthOptionsBuilder.setForceResendingToken(resendToken);

            PhoneAuthOptions phoneAuthOptions = phoneAuthOptionsBuilder.build();

            PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions);

        } else {

            PhoneAuthOptions phoneAuthOptions = phoneAuthOptionsBuilder.build();

            PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions);

        }
    }
}
