package app.callbacks;

import androidx.credentials.playservices.HiddenActivity;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.model.UserModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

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
                Z5.i documentSnapshot = (Z5.i) result;

                int defaultFlag = MovieActivity.defaultFlag;

                MovieActivity activity = (MovieActivity) target;

                activity.user = documentSnapshot.c(UserModel.class);

                if (activity.user != null) {
                    activity.showWatchedHistory();
                    activity.showSubscriptionExpiredDialog();
                }
                break;
            }
            case 1: {
                int hiddenFlag = HiddenActivity.c;

                ((Y.c_2)target).invoke(result);
                break;
            }
            case 2: {
                int hiddenFlag = HiddenActivity.c;

                ((Y.c_2)target).invoke(result);
                break;
            }
            case 3: {
                int hiddenFlag = HiddenActivity.c;

                ((Y.c_2)target).invoke(result);
                break;
            }
            case 4: {
                int hiddenFlag = HiddenActivity.c;

                ((Y.c_2)target).invoke(result);
                break;
            }
            default:
                ((TaskCompletionSource)target).setResult(result);
                break;
        }
    }
}
