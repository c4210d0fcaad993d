// Plain stand-in for merged library internals (font loading callback).
package fonts;

import android.graphics.Typeface;

public class FontCallback {
    public void onFontLoaded(Typeface typeface) {
    }
}
