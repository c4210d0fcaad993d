// Stand-in for Cloud Firestore's filter operator enum (FieldFilter.Operator, obfuscated name).
package b6;

public enum i {
    EQUAL, ARRAY_CONTAINS, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL
}
