package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends j1 {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ne6((byte) 23);

    @Override

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = un8.m(parcel, 20293);
        un8.n(parcel, start);
    }
}
