/*
 * Counts down 59 seconds in one-second ticks, writing the remaining seconds into the login
 * screen's countdown text. When it finishes, it enables the resend text again and clears the
 * countdown.
 */
package app.callbacks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class ResendCountdownTimer extends CountDownTimer {

    public final PhoneVerificationCallbacks owner;

    public ResendCountdownTimer(PhoneVerificationCallbacks owner) {
        super(59000, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView resendCountdownText = owner.activity.resendCountdownText;

        owner.activity.getClass();

        // For 41500 ms left: 41500 % 60000 is 41500, and / 1000 gives 41, shown as in 41 sec. For
        // 3200 ms left the text is in 03 sec.
        int seconds = (int) millisUntilFinished % (1000 * 60) / 1000;
        resendCountdownText.setText("in " + String.format(Locale.ENGLISH, "%02d", seconds) +" sec");
    }

    @Override
    public void onFinish() {
        owner.activity.resendOtpText.setEnabled(true);
        owner.activity.resendOtpText.setTextColor(Color.parseColor("#DD5165CA"));
        owner.activity.resendCountdownText.setText("");
    }
}
