// Stand-in for Cloud Firestore's CollectionReference: a Query over a whole collection, and its documents by id.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(String collection) {
        super(collection);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(collection, id);
    }
}
