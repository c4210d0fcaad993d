package app.callbacks;

import R.x0_2;

import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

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

                f.b_2 mediaChoice2 = f.b_2.a;

                // only queried where the system photo picker is available
                if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }

                f.a_2 actionChoice2 = f.a_2.a;

                f.c_2 mediaChoice = f.c_2.a;

                e.h_2 multipleImages = new e.h_2();
                multipleImages.a = mediaChoice2;

                if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && x0_2.A() >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }

                multipleImages.a = mediaChoice;
                multipleImages.b = actionChoice2;

                activity.pickMediaLauncher.T(multipleImages);
                break;
            }
            default: {
                int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

                AppUtils.showLoadingDialog(activity);

                for (int position = 0; position < activity.mediaList.size(); position++) {
                    AppUtils.getArticlePicReference((String) activity.mediaList.get(position)).b();
                }

                AppUtils.getArticlePicReference(activity.articleId).b().addOnCompleteListener(new WriteArticleTaskListener(activity, 2));
                break;
            }
        }
    }
}
