/*
 * Handles the article editor's buttons. At 0 the editor closes, at 1 the article is submitted when
 * a network is available, and at 2 the system media picker opens. Any other value deletes the
 * article's uploaded pictures, shows a loading dialog and reports through WriteArticleTaskListener
 * type 2. WriteArticleDialogClickListener reruns that delete by calling type 3 directly.
 */
package app.callbacks;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import com.galsara.live.tv.activity.WriteArticleActivity;
import com.galsara.live.tv.utility.AppUtils;

public final class WriteArticleClickListener implements View.OnClickListener {

    public final int type;
    public final WriteArticleActivity activity;

    public WriteArticleClickListener(WriteArticleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                activity.finish();
                break;
            }
            case 1: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                activity.getClass();

                if (AppUtils.isNetworkAvailable(activity, true)) {
                    activity.submitArticle();
                }
                break;
            }
            case 2: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                // The request gets image-and-video first and then image-only. The later
                // setMediaType replaces the earlier one, so the picker launched below offers
                // images only.
                PickVisualMedia.VisualMediaType imageAndVideo = PickVisualMedia.ImageAndVideo.INSTANCE;

                // only queried where the system photo picker is available
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }

                PickVisualMedia.VisualMediaType imageOnly = PickVisualMedia.ImageOnly.INSTANCE;

                PickVisualMediaRequest.Builder requestBuilder = new PickVisualMediaRequest.Builder();
                requestBuilder.setMediaType(imageAndVideo);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }

                requestBuilder.setMediaType(imageOnly);

                // pickMediaLauncher must already be registered on the activity, and the chosen
                // item returns through that launcher's result callback.
                activity.pickMediaLauncher.launch(requestBuilder.build());
                break;
            }
            default: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                AppUtils.showLoadingDialog(activity);

                // Each mediaList entry is passed as a String to getArticlePicReference. These
                // deletes start without waiting, and their results are not observed.
                for (int position = 0; position < activity.mediaList.size(); position++) {
                    AppUtils.getArticlePicReference((String) activity.mediaList.get(position)).delete();
                }

                // Only the delete for the articleId reference has a listener, so only its outcome
                // reaches WriteArticleTaskListener.
                AppUtils.getArticlePicReference(activity.articleId).delete().addOnCompleteListener(new WriteArticleTaskListener(activity, 2));
                break;
            }
        }
    }
}
