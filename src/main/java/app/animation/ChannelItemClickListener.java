/*
 * Handles a tap on a channel entry by choosing how to play the URL at the tapped position. The
 * adapter's context must be a HomeActivity and its host a ChannelModelClass, since both are cast.
 * When the URL list is long enough, a dialog built in code offers two buttons, each backed by a
 * MenuClickListener that receives the dialog. Otherwise .m3u8 URLs open LiveTVActivity and every
 * other URL opens WebPlayerActivity, both through the adapter's openPlayer.
 */
package app.animation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.tv.ui.ChannelHistoryAdapter;
import app.tv.ui.MenuClickListener;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.model.ChannelModelClass;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.WebPlayerActivity;

import java.util.List;

public final class ChannelItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ChannelHistoryAdapter adapter;
    public final int position;

    public ChannelItemClickListener(ChannelHistoryAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = (HomeActivity) this.adapter.context;
        List<String> urls = ((ChannelModelClass) this.adapter.host).getChannelUrlsList();
        // For example, at position 3 the dialog appears only when the list has at least 16
        // entries, so that index 15 exists.
        if (12 + this.position < urls.size()) {
            // this channel also has a live stream at 12 + position: let the user choose
            Dialog dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            Button liveButton = new Button(activity);
            liveButton.setText("Live Stream");
            // The two buttons differ only in the last argument: 0 for the live choice and 1 for
            // the web choice.
            liveButton.setOnClickListener(new MenuClickListener(this.adapter, dialog, this.position, 0));
            Button webButton = new Button(activity);
            webButton.setText("Web Player");
            webButton.setOnClickListener(new MenuClickListener(this.adapter, dialog, this.position, 1));
            layout.addView(liveButton);
            layout.addView(webButton);
            dialog.setContentView(layout);
            dialog.show();
        } else if (urls.get(this.position).endsWith(".m3u8")) {
            this.adapter.openPlayer(this.position, new Intent(activity, LiveTVActivity.class));
        } else {
            this.adapter.openPlayer(this.position, new Intent(activity, WebPlayerActivity.class));
        }
    }
}
