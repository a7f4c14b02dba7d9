package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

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
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeList(parcel, 2, this.values);
        ParcelWriter.finishObject(parcel, start);
    }
}
