// Stand-in for Cloud Firestore's field filter (Filter.UnaryFilter, obfuscated name).
package Z5;

import b6.i;
import query.FieldPath;

public class p_2 {
    public final FieldPath field;
    public final i operator;
    public final Object value;

    public p_2(FieldPath field, i operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
