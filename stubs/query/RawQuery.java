// Plain stand-in for merged library internals (Room).
package query;

public class RawQuery {
    public RawQuery(String sql, boolean readOnly) {
    }
}
