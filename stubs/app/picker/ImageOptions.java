// Stand-in for the dhaval2404 ImagePicker.Builder (not served): the options ImagePickerActivity is started with.
package app.picker;

import android.app.Activity;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImageOptions {
    public final Activity activity;
    public ImageProvider provider;
    public String[] mimeTypes = new String[0];
    public float cropX;
    public float cropY;
    public boolean crop;
    public int maxWidth;
    public int maxHeight;
    public long maxSize;

    public ImageOptions(Activity activity) {
        this.activity = activity;
    }
}
