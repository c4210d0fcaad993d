// Stand-in for a library's fading drawable holder (library internals; unreached).
package app.fade;

import android.graphics.drawable.Drawable;

public class FadeHelper {
    public Drawable fadeTarget;
    public float fadeProgress;
}
