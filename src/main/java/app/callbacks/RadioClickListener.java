/*
 * Maps taps on the radio screen's controls to RadioActivity actions: most buttons play a fixed
 * station index, one toggles playback through the media controller, and one acts as back.
 */
package app.callbacks;

import android.view.View;

import androidx.media3.session.MediaController;

import com.galsara.live.tv.activity.RadioActivity;

public final class RadioClickListener implements View.OnClickListener {

    /**
     * Station mapping: 0 to 5, 1 to 6, 4 to 0, 5 to 1, 6 to 2, 7 to 3, and any other value to 4.
     */
    public final int action;
    public final RadioActivity activity;

    public RadioClickListener(RadioActivity radioActivity, int action) {
        this.action = action;
        this.activity = radioActivity;
    }

    @Override
    public final void onClick(View view) {
        RadioActivity radioActivity = this.activity;
        switch (action) {
            case 0: {
                radioActivity.playStation(5);
                return;
            }
            case 1: {
                radioActivity.playStation(6);
                return;
            }
            case 2: {
                // Toggle between pause and play
                MediaController controller = radioActivity.mediaController;
                // Taps that arrive before a media controller is set are ignored instead of
                // throwing.
                if (controller != null) {
                    if (controller.isPlaying()) {
                        radioActivity.mediaController.pause();
                        return;
                    } else {
                        radioActivity.mediaController.play();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                // The tap goes through onBackPressed so that the activity's own back handling
                // runs.
                radioActivity.onBackPressed();
                return;
            }
            case 4: {
                radioActivity.playStation(0);
                return;
            }
            case 5: {
                radioActivity.playStation(1);
                return;
            }
            case 6: {
                radioActivity.playStation(2);
                return;
            }
            case 7: {
                radioActivity.playStation(3);
                return;
            }
            default: {
                // Action 8, or any value outside 0 to 7, lands here.
                radioActivity.playStation(4);
                return;
            }
        }
    }
}
