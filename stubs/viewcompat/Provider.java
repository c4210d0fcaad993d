// Plain stand-in for merged library internals (unreached): ContentInfoCompat.BuilderCompat.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface Provider {
    ContentInfoWrapper buildContentInfo();

    void setExtras(Bundle extras);

    void setContentUri(Uri uri);

    void setFlags(int flags);

    Object get();
}
