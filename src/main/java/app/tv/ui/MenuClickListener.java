/*
 * Serves three click actions chosen by mode. Modes 0 and 1 dismiss the dialog passed as payload
 * and open a channel through ChannelHistoryAdapter.openPlayer: mode 0 uses the live TV player with
 * the position shifted by twelve, mode 1 the web player with the position as is. Any other mode
 * deletes a status file whose path is the payload, taken from a StatusGridAdapter owner. The
 * owner's type must fit the mode or the casts throw.
 */
package app.tv.ui;

import app.callbacks.MultiActionClickListener;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.player.LiveTVActivity;
import com.galsara.live.tv.player.WebPlayerActivity;

import app.callbacks.DialogDismissListener;

import adapter.StatusGridAdapter;
import model.StatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object payload;
    public final int position;

    public MenuClickListener(RecyclerView.Adapter owner, Object payload, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChannelHistoryAdapter liveAdapter = (ChannelHistoryAdapter) this.owner;
                liveAdapter.getClass();
                ((Dialog) this.payload).dismiss();
                Intent liveIntent = new Intent((HomeActivity) liveAdapter.context, LiveTVActivity.class);
                // Live channels are addressed past the first twelve entries, so position 2 opens
                // index 14.
                liveAdapter.openPlayer(12 + this.position, liveIntent);
                break;
            case 1:
                ChannelHistoryAdapter webAdapter = (ChannelHistoryAdapter) this.owner;
                webAdapter.getClass();
                ((Dialog) this.payload).dismiss();
                Intent webIntent = new Intent((HomeActivity) webAdapter.context, WebPlayerActivity.class);
                webAdapter.openPlayer(this.position, webIntent);
                break;
            default:
                // Below API 30 the user confirms in an AlertDialog; Yes hands the path and
                // position to MultiActionClickListener and No closes the dialog.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Context context = ((StatusGridAdapter) this.owner).context;
                    new AlertDialog.Builder(context).setMessage("Do you want to Delete ?").setPositiveButton("Yes", new MultiActionClickListener((StatusGridAdapter)this.owner, (String)this.payload, this.position, 1)).setNegativeButton("No", new DialogDismissListener(19)).show();
                } else {
                    // From Android 11, deleting shared media needs user consent, which
                    // MediaStore.createDeleteRequest asks for through a system dialog.
                    File file = new File((String)this.payload);
                    StatusGridAdapter statusAdapter = (StatusGridAdapter) this.owner;
                    Context ctx = statusAdapter.context;
                    Uri mediaUri;
                    if (file.exists()) {
                        // A path ending in .mp4 is looked up in the video collection and any other
                        // path in the image collection, by appending the item's mediaId to the
                        // collection URI.
                        if (((String)this.payload).endsWith(".mp4")) {
                            mediaUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ((StatusItem) statusAdapter.items.get(this.position)).mediaId);
                        } else {
                            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ((StatusItem) statusAdapter.items.get(this.position)).mediaId);
                        }
                        PendingIntent deleteRequest = MediaStore.createDeleteRequest(ctx.getContentResolver(), new ArrayList<Uri>(Collections.singletonList(mediaUri)));
                        // The context must be an Activity; the outcome returns to that activity's
                        // onActivityResult with request code 28.
                        try {
                            ((Activity)ctx).startIntentSenderForResult(deleteRequest.getIntentSender(), 28, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // If the path no longer exists, no delete request is made and only a toast
                        // is shown.
                        Toast.makeText(ctx, "File not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
