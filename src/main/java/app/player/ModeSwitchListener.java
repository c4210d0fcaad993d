/*
 * Reacts to the status saver's mode switch by first checking that the chosen messaging app is
 * installed. If it is not, the switch is flipped back and a toast tells the user. Otherwise, the
 * activity's isWhatsappSelected flag, the switch track colors and the title text follow the new
 * state. setupViewPager is called last, so it sees the updated flag.
 */
package app.player;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galsara.live.tv.status.WhatsAppChecker;
import com.galsara.live.tv.R;
import com.galsara.live.tv.status.activity.WhatsappActivity;

// Status saver mode switch: checked = WhatsApp Business, unchecked = WhatsApp
public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final WhatsappActivity activity;
    public final TextView titleView;
    public final int kind;

    public ModeSwitchListener(WhatsappActivity activity, TextView titleView, int kind) {
        this.activity = activity;
        this.titleView = titleView;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked ? !WhatsAppChecker.isBusinessWhatsappExist(activity) : !WhatsAppChecker.isWhatsappExist(activity)) {
            Toast.makeText(activity, isChecked ? "Business WhatsApp not installed" : "WhatsApp not installed", Toast.LENGTH_SHORT).show();
            // The listener is detached while the switch is reverted, so setChecked does not call
            // back into this method and run the check a second time.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(!isChecked);
            buttonView.setOnCheckedChangeListener(this);
            return;
        }
        // The flag is the inverse of the switch, because checked means the business variant; for
        // example, isChecked true stores false.
        activity.isWhatsappSelected = !isChecked;
        if (isChecked) {
            activity.modeSwitch.setTrackTintList(ContextCompat.getColorStateList(activity, R.color.green_sgi));
            activity.modeSwitch.setTrackDecorationTintList(ContextCompat.getColorStateList(activity, R.color.green_sgi_d));
            titleView.setText("Business Status Saver");
        } else {
            // back to the switch's own (Material) track colors
            activity.modeSwitch.setTrackTintList(ContextCompat.getColorStateList(activity, R.color.mtrl_switch_track_tint));
            activity.modeSwitch.setTrackDecorationTintList(ContextCompat.getColorStateList(activity, R.color.mtrl_switch_track_decoration_tint));
            titleView.setText("WhatsApp Status Saver");
        }
        activity.setupViewPager();
    }
}
