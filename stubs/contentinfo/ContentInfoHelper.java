// Plain stand-in for merged library internals (unreached): ContentInfoCompat API 31 helper.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class ContentInfoHelper {
    public static Object createBuilder(ClipData clip, int source) {
        return null;
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
    }
}
