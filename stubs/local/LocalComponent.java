// Plain stand-in for merged library internals (unreached): Firestore local component.
package local;

public class LocalComponent {
}
