/*
 * Handles the buttons of the phone login screen, with the type choosing the action. At 0 a fixed
 * web page opens through ACTION_VIEW, at 1 the number is validated and a code requested, and at 2
 * the six code boxes are joined to sign in. Any other value sends the code again.
 * Network-dependent actions do nothing when AppUtils reports no connection, and sign-in completion
 * goes to TaskCompleteListener type 0.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galsara.live.tv.activity.LoginActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.auth.PhoneAuthCredential;

public final class LoginClickListener implements View.OnClickListener {

    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                int defaultFlag = LoginActivity.defaultFlag;

                activity.getClass();

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html")));
                break;
            }
            case 1: {
                if (!activity.countryCodePicker.isValidFullNumber()) {
                    Toast.makeText(activity, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkAvailable(activity, true)) {
                        // A first send passes false and the resend branch passes true. Both send
                        // the full number with its leading plus and country code from the picker.
                        activity.sendOtp(activity.countryCodePicker.getFullNumberWithPlus(), false);
                    }
                }
                break;
            }
            case 2: {
                String otp1 = activity.otpBox1.getText().toString();
                String otp2 = activity.otpBox2.getText().toString();
                String otp3 = activity.otpBox3.getText().toString();
                String otp4 = activity.otpBox4.getText().toString();
                String otp5 = activity.otpBox5.getText().toString();
                String otp6 = activity.otpBox6.getText().toString();

                // All six boxes must hold text, and one empty box rejects the code before any
                // network call. The contents are not checked for digits here.
                if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty() || otp5.isEmpty() || otp6.isEmpty()) {
                    Toast.makeText(activity, "Please enter valid OTP", Toast.LENGTH_SHORT).show();
                } else {
                    String verificationId = activity.verificationId;
                    // The boxes are joined in order, so boxes holding 4,0,7,1,9,2 give 407192.
                    // verificationId is set in PhoneVerificationCallbacks.onCodeSent, so a code
                    // must have been sent first.
                    String verificationCode = otp1 + otp2 + otp3 + otp4 + otp5 + otp6;
                    PhoneAuthCredential credential = new PhoneAuthCredential(verificationId, verificationCode, null, null, true);

                    if (AppUtils.isNetworkAvailable(activity, true)) {
                        activity.progressDialog.setMessage("Verifying OTP...");
                        // The dialog stays up until TaskCompleteListener type 0 dismisses it, on
                        // success or failure.
                        activity.progressDialog.show();
                        activity.auth.signInWithCredential(credential).addOnCompleteListener(activity, new TaskCompleteListener(activity, 0));
                    }
                }
                break;
            }
            default: {
                int defaultFlag = LoginActivity.defaultFlag;

                activity.getClass();

                if (AppUtils.isNetworkAvailable(activity, true)) {
                    activity.sendOtp(activity.countryCodePicker.getFullNumberWithPlus(), true);
                }
                break;
            }
        }
    }
}
