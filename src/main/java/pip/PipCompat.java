package pip;

import android.app.Activity;
import android.app.PictureInPictureParams;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class PipCompat {
    public static PictureInPictureParams.Builder newParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
