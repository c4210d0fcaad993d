// Plain stand-in for merged library internals (Room database).
package L1;

import android.database.Cursor;

public class i {
    public void b() {
    }

    public Cursor g(j_2 query) {
        return null;
    }

    public void c() {
    }

    public void h() {
    }

    public void f() {
    }
}
