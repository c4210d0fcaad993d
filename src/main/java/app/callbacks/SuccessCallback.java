/*
 * Success listener where the type decides how the result is delivered. Type 0 reads a Firestore
 * document into the movie screen's user, types 1 to 4 pass the result to a Kotlin function, and
 * any other value completes a TaskCompletionSource with it.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.model.UserModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;

public final class SuccessCallback implements OnSuccessListener {

    public final int type;
    public final Object target;

    public SuccessCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (type) {
            case 0: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;

                MovieActivity activity = (MovieActivity) target;

                // toObject returns null for a missing document. Then user stays null and neither
                // dialog check runs, which leaves GenericClickListener on its Complete Profile
                // branch.
                activity.user = documentSnapshot.toObject(UserModel.class);

                if (activity.user != null) {
                    activity.showWatchedHistory();
                    activity.showSubscriptionExpiredDialog();
                }
                break;
            }
            case 1: {
                ((Function1)target).invoke(result);
                break;
            }
            case 2: {
                ((Function1)target).invoke(result);
                break;
            }
            case 3: {
                ((Function1)target).invoke(result);
                break;
            }
            case 4: {
                ((Function1)target).invoke(result);
                break;
            }
            // The target must be a TaskCompletionSource here, and setResult throws if that source
            // is already complete.
            default:
                ((TaskCompletionSource)target).setResult(result);
                break;
        }
    }
}
