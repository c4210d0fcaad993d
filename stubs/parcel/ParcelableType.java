// Plain stand-in for merged library internals (unreached): parcelable type.
package parcel;

public class ParcelableType {
}
