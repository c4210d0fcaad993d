// Plain stand-in for merged library internals (unreached): Firestore Filter.
package query;

public class Filter {
}
