// Plain stand-in for merged library internals (unreached): parcelable type.
package e;

public class ParcelableType {
}
