// Plain stand-in for merged library internals (unreached): Mobile Ads request info.
package adclient;

import android.os.Bundle;

public class AdRequestInfo {
    public Bundle extras;
}
