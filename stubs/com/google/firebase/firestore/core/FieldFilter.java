// Stand-in for Cloud Firestore's FieldFilter (an internal), for its Operator enum: the operators the code's filters use.
package com.google.firebase.firestore.core;

public class FieldFilter {

    public enum Operator {
        EQUAL, ARRAY_CONTAINS, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL
    }
}
