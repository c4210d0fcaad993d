package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import app.material.StyledAlertBuilder;
import app.player.PlayerException;

import com.galsara.live.tv.activity.ProfileActivity;
import com.galsara.live.tv.player.LiveTVActivity;

import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;
    public final Object payload;

    public DialogActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                int initialIndex = ProfileActivity.INITIAL_INDEX;
                ((ProfileActivity) target).saveProfile((View) payload);
                return;
            }
            case 1:
                LiveTVActivity.selectChannel((LiveTVActivity) target, (ArrayList) payload, which);
                return;
            default: {
                StyledAlertBuilder builder = ((StyledAlertBuilder) target).heading("Error Details");
                String localizedMessage = ((PlayerException) payload).getLocalizedMessage();
                builder.params.message = localizedMessage;
                builder.addButton("Close", new DialogDismissListener(15));
                builder.show();
                return;
            }
        }
    }
}
