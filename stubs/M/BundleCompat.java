// Plain stand-in for merged library internals (unreached): BundleCompat.
package M;

import android.os.Bundle;

public class BundleCompat {
    public static Object getParcelable(Bundle bundle, String key, Class type) {
        return null;
    }
}
