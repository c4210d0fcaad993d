// Plain stand-in for merged library internals (unreached): Firestore DocumentKey.
package model;

public class DocumentKey {
}
