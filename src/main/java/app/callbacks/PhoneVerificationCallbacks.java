package app.callbacks;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.galsara.live.tv.activity.LoginActivity;

public final class PhoneVerificationCallbacks extends N5.w_2 {

    public final LoginActivity activity;
    public final boolean skipInputLayout;
    public final String phone;

    public PhoneVerificationCallbacks(LoginActivity activity, boolean skipInputLayout, String phone) {
        this.activity = activity;
        this.skipInputLayout = skipInputLayout;
        this.phone = phone;
    }

    @Override
    public void onCodeSent(String verificationId, N5.v_2 resendToken) {
        activity.progressDialog.dismiss();

        if (!skipInputLayout) {
            activity.phoneLayout.setVisibility(View.GONE);
            activity.otpLayout.setVisibility(View.VISIBLE);
        }

        activity.statusText.setText(phone);
        activity.resendOtpText.setEnabled(false);
        activity.resendOtpText.setTextColor(Color.GRAY);

        activity.verificationId = verificationId;
        activity.resendToken = resendToken;

        ResendCountdownTimer timer = new ResendCountdownTimer(this);
        timer.start();
    }

    @Override
    public void onVerificationCompleted(N5.t_2 credential) {
        activity.progressDialog.dismiss();
        activity.progressDialog.setMessage("Verifying OTP...");
        activity.progressDialog.show();
        activity.auth.e(credential).addOnCompleteListener(activity, new TaskCompleteListener(activity, 0));
    }

    @Override
    public void onVerificationFailed(G5.j_2 e) {
        activity.progressDialog.dismiss();

        if (e instanceof N5.j_2) {
            Toast.makeText(activity, "Invalid Request", Toast.LENGTH_SHORT).show();
        } else if (e instanceof G5.m_2) {
            Toast.makeText(activity, "You have exceed limit (10/10). Try 1 day later", Toast.LENGTH_SHORT).show();
        } else if (e instanceof N5.k_2) {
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
