// Plain stand-in for merged library internals (Play review info).
package t5;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public PendingIntent a;
    public boolean b;
}
