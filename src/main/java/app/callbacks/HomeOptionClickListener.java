/*
 * Handles taps on the home screen's bottom-sheet options: each tap closes the sheet, then opens
 * one news website through openWithAd with an empty body and the first source type. The type is
 * the index into AppUtils.newsWebsites. Values 0 to 4 map to the same index and any other value
 * maps to index 5, so type 9 opens newsWebsites[5].
 */
package app.callbacks;

import android.view.View;

import com.galsara.live.tv.activity.HomeActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HomeOptionClickListener implements View.OnClickListener {

    public final int type;
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    public HomeOptionClickListener(HomeActivity activity, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Both arrays are read on every click. newsWebsites needs at least six entries and
        // sourceTypes at least one, or the matching branch throws ArrayIndexOutOfBoundsException.
        String[] sourceTypes = AppUtils.sourceTypes;
        String[] newsWebsites = AppUtils.newsWebsites;

        switch (type) {
            case 0: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                // Dismissing first means the sheet is already closed even if openWithAd throws.
                dialog.dismiss();
                activity.openWithAd(newsWebsites[0], "", sourceTypes[0]);
                break;
            }
            case 1: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                dialog.dismiss();
                activity.openWithAd(newsWebsites[1], "", sourceTypes[0]);
                break;
            }
            case 2: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                dialog.dismiss();
                activity.openWithAd(newsWebsites[2], "", sourceTypes[0]);
                break;
            }
            case 3: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                dialog.dismiss();
                activity.openWithAd(newsWebsites[3], "", sourceTypes[0]);
                break;
            }
            case 4: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                dialog.dismiss();
                activity.openWithAd(newsWebsites[4], "", sourceTypes[0]);
                break;
            }
            default: {
                int defaultIndex = HomeActivity.DEFAULT_INDEX;

                activity.getClass();

                dialog.dismiss();
                activity.openWithAd(newsWebsites[5], "", sourceTypes[0]);
                break;
            }
        }
    }
}
