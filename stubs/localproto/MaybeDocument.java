// Plain stand-in for merged library internals (unreached): Firestore local proto.
package localproto;

import firestoreproto.DocumentProto;

public class MaybeDocument {
    public Object getDocumentTypeCase() {
        return null;
    }

    public UnknownDocument getUnknownDocument() {
        return null;
    }

    public DocumentProto getDocument() {
        return null;
    }

    public boolean getHasCommittedMutations() {
        return false;
    }

    public NoDocument getNoDocument() {
        return null;
    }
}
