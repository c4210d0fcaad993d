// Stand-in for Cloud Firestore's Filter; its UnaryFilter (the filter on one field that Filter.equalTo, arrayContains,
// greaterThanOrEqualTo and lessThanOrEqualTo build) is the one the code builds itself.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FieldFilter;

public class Filter {

    public static class UnaryFilter extends Filter {
        final FieldPath field;
        final FieldFilter.Operator operator;
        final Object value;

        public UnaryFilter(FieldPath field, FieldFilter.Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }
    }
}
