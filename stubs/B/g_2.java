// Plain stand-in for merged library internals (media3 data source factory).
package B;

import androidx.media3.datasource.DataSource;

public class g_2 {
    public g_2(int kind) {
    }

    public DataSource d() {
        return null;
    }
}
