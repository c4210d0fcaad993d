/*
 * Reacts to the phone verification flow for the login screen. When a code is sent, it shows the
 * code entry view, stores the verification id and resend token, and starts the resend countdown.
 * Automatic verification signs in directly, and failures close the progress dialog and show a
 * message chosen by exception type. When skipInputLayout is set, the current layout is left as it
 * is; phone is used only as display text.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.galsara.live.tv.activity.LoginActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final LoginActivity activity;
    public final boolean skipInputLayout;
    public final String phone;

    public PhoneVerificationCallbacks(LoginActivity activity, boolean skipInputLayout, String phone) {
        this.activity = activity;
        this.skipInputLayout = skipInputLayout;
        this.phone = phone;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendToken) {
        // Every callback first dismisses the progress dialog, and onVerificationCompleted then
        // reopens it for sign-in.
        activity.progressDialog.dismiss();

        if (!skipInputLayout) {
            activity.phoneLayout.setVisibility(View.GONE);
            activity.otpLayout.setVisibility(View.VISIBLE);
        }

        activity.statusText.setText(phone);
        // Resend stays disabled and grey until ResendCountdownTimer.onFinish enables it again.
        activity.resendOtpText.setEnabled(false);
        activity.resendOtpText.setTextColor(Color.GRAY);

        // LoginClickListener type 2 builds its credential from this verificationId, so it must be
        // stored before the user submits a code.
        activity.verificationId = verificationId;
        activity.resendToken = resendToken;

        ResendCountdownTimer timer = new ResendCountdownTimer(this);
        timer.start();
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        activity.progressDialog.dismiss();
        activity.progressDialog.setMessage("Verifying OTP...");
        activity.progressDialog.show();
        activity.auth.signInWithCredential(credential).addOnCompleteListener(activity, new TaskCompleteListener(activity, 0));
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        activity.progressDialog.dismiss();

        // Only these three exception types get their own text; any other FirebaseException gets
        // the generic message.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            Toast.makeText(activity, "Invalid Request", Toast.LENGTH_SHORT).show();
        } else if (e instanceof FirebaseTooManyRequestsException) {
            Toast.makeText(activity, "You have exceed limit (10/10). Try 1 day later", Toast.LENGTH_SHORT).show();
        } else if (e instanceof FirebaseAuthMissingActivityForRecaptchaException) {
            Toast.makeText(activity,"Failed captcha request",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Oops!..Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String s) {
        super.onCodeAutoRetrievalTimeOut(s);
        activity.progressDialog.dismiss();
    }
}
