// Plain stand-in for merged library internals (unreached): Mobile Ads request info.
package R3;

import android.os.Bundle;

public class AdRequestInfo {
    public Bundle extras;
}
