// Plain stand-in for merged library internals (Play review info).
package review;

import android.app.PendingIntent;

public class PendingReviewInfo extends ReviewInfoBase {
    public PendingIntent pendingIntent;
    public boolean isNoOp;
}
