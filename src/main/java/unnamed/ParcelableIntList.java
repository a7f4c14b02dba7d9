/*
 * Parcelable pair of an int count and a list, written in SafeParcel format with field 1 for the
 * count and field 2 for the list; reading goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelableIntList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new IndexedParcelCreator((byte) 28);
    public final int count;
    public List values;

    public ParcelableIntList(int i, List list) {
        this.count = i;
        this.values = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        // false means a null list is left out rather than written as a null field.
        SafeParcelWriter.writeList(parcel, 2, this.values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
