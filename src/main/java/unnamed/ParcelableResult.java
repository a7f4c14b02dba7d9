package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new TaggedParcelCreator((byte) 21);
    public Bundle extras;
    public ParcelEntry[] items;
    public int resultCode;
    public ResultStatus status;

    /**
     * Field ids 1 to 4 identify each value inside the object header, so they must stay stable for
     * anything reading this parcel.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int paramInt) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, paramInt);
        int i = this.resultCode;
        // The int gets its own header with id 3 and a 4-byte length, then the value.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(i);
        ParcelWriter.writeParcelable(parcel, 4, this.status, paramInt);
        // Closes the header opened at headerStart.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
