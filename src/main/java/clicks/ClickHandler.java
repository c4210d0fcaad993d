/*
 * Click listener whose kind picks both the action and the target's type. Kinds 7 and 8 expect a
 * Fragment hosted by WhatsappActivity and open the system folder picker at the status folder of
 * the selected app. Kind 5 expects a PlayerActivity and toggles its player view between the fit
 * and zoom resize modes. Any other kind does nothing.
 */
package clicks;

import android.content.Intent;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.galsara.live.tv.player.PlayerActivity;
import com.galsara.live.tv.status.activity.WhatsappActivity;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
            case 8: {
                // Status folder access for the image (7) / video (8) tab
                WhatsappActivity activity = (WhatsappActivity) ((Fragment) target).requireActivity();
                // The folder string is a document id for the external storage provider, so
                // buildDocumentUri turns it into the initial location the picker opens at.
                String folder = activity.isWhatsappSelected ? "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", folder));
                // The request code tells the activity's result handler which app's folder was
                // chosen: 177 for the standard app and 117 for the business variant.
                activity.startActivityForResult(intent, activity.isWhatsappSelected ? 177 : 117);
                break;
            }
            case 5: {
                // Player screen mode: fit the video or fill the screen
                PlayerActivity activity = (PlayerActivity) target;
                // Any mode other than FIT, whether ZOOM or one set elsewhere, switches to ZOOM
                // only from FIT; every other mode returns to FIT.
                if (activity.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                    activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                } else {
                    activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
            }
        }
    }
}
