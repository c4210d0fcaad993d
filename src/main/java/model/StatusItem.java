/*
 * Holds one status entry, made of its content Uri, media id, path and file name, so it can be
 * passed through a Parcel.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusItem implements Parcelable {
    public static final Parcelable.Creator<StatusItem> CREATOR = new Parcelable.Creator<StatusItem>() {
        @Override
        public StatusItem createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: the Uri first, then mediaId, path and
            // fileName. Changing only one of the two orders swaps fields.
            return new StatusItem((Uri) in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };
    public Uri uri;
    public String mediaId, path, fileName;

    public StatusItem(Uri uri, String mediaId, String path, String fileName) {
        this.uri = uri;
        this.mediaId = mediaId;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(mediaId);
        dest.writeString(path);
        dest.writeString(fileName);
    }
}
