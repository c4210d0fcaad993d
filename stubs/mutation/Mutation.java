// Plain stand-in for merged library internals (Firestore).
package mutation;

public class Mutation {
    public model.DocKey key;
}
