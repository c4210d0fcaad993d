// Plain stand-in for merged library internals (unreached): Firestore ObjectValue.
package model;

import java.util.Map;

public class DocumentState {
    public static DocumentState fromMap(Map fields) {
        return null;
    }
}
