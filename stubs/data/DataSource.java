// Plain stand-in for merged library internals (unreached): Firestore data source.
package data;

public class DataSource {
}
