/*
 * Parcelable pair of a label and a count; writeToParcel writes the label then the count, and
 * CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable label with a count.
 */
public final class ParcelableLabelCount implements Parcelable {
    public static final Parcelable.Creator<ParcelableLabelCount> CREATOR = new ParcelCreator((byte) 19);
    public String label;
    public int count;

    public ParcelableLabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The CREATOR must read in this same order, string first and then int, or the fields come
        // back swapped or corrupt.
        dest.writeString(label);
        dest.writeInt(count);
    }

    public ParcelableLabelCount() {
    }
}
