// Plain stand-in for merged library internals (unreached): transition view alpha helper.
package transition;

import android.view.View;

public class ViewAlphaCompat {
    public static void setAlpha(View view, float alpha) {
    }

    public static float getAlpha(View view) {
        return 1;
    }
}
