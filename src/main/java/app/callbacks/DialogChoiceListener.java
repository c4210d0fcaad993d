/*
 * Reacts to a choice in dialogs shown from the movie details screen. Modes 0, 2 and 3 contact
 * support, mode 1 saves a picked season name, and any other mode opens a payment checkout page
 * through a view intent. Mode 1 sends the change to Firestore, then copies the value into the
 * in-memory model and its text view.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.DocumentReference;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MovieDetailsActivity activity;

    public DialogChoiceListener(MovieDetailsActivity activity,int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MovieDetailsActivity movieDetailsActivity=activity;
        switch (mode){
            case 0:
                int contactIndex=MovieDetailsActivity.INITIAL_INDEX;
                AppUtils.contactSupport(movieDetailsActivity);
                break;

            case 1:
                int seasonIndex=MovieDetailsActivity.INITIAL_INDEX;
                // Without network nothing is saved.
                if (AppUtils.isNetworkAvailable(movieDetailsActivity, true)) {
                  // Only the first content id's document is updated, so for multi-id content the
                  // season name is written to one document.
                  DocumentReference contentDocument = AppUtils.getContentInfoDocument((String)movieDetailsActivity.movieModel.getContentId().get(0));
                  String[] seasonNames = AppUtils.seasonNames;
                  // The value which is the tapped row and indexes the same seasonNames array the
                  // dialog was built from. The update is not awaited, so the local model and label
                  // change even if the write later fails.
                  contentDocument.update("seasonName",seasonNames[which]);
                    movieDetailsActivity.movieModel.setSeasonName(seasonNames[which]);
                    movieDetailsActivity.seasonNameText.setText(movieDetailsActivity.movieModel.getSeasonName());
                }
                break;

            case 2:
                int contactIndex2=MovieDetailsActivity.INITIAL_INDEX;
                AppUtils.contactSupport(movieDetailsActivity);
                break;

            case 3:

                int contactIndex3=MovieDetailsActivity.INITIAL_INDEX;
                AppUtils.contactSupport(movieDetailsActivity);
                break;


            default:
                int paymentIndex=MovieDetailsActivity.INITIAL_INDEX;
                // The checkout page opens with an ACTION_VIEW intent, and only when network is
                // available.
                if (AppUtils.isNetworkAvailable(movieDetailsActivity, true)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://payments.example/checkout"));
                    movieDetailsActivity.startActivity(intent);
                }
        }
    }
}
