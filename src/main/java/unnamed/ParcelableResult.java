/*
 * Parcelable result that holds extras, typed items, an int result code and a status. It is written
 * in SafeParcel format and created through a tagged CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableResult extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new TaggedParcelCreator((byte) 21);
    public Bundle extras;
    public ParcelEntry[] items;
    public int resultCode;
    public ResultStatus status;

    @Override
    public final void writeToParcel(Parcel parcel, int paramInt) {
        // Fields go out under ids 1 to 4 inside one object header, and readers must use the same
        // ids. finishObjectHeader fills in the size from headerStart.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument means a null value is skipped rather than written.
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.items, paramInt, false);
        int i = this.resultCode;
        SafeParcelWriter.writeInt(parcel, 3, i);
        SafeParcelWriter.writeParcelable(parcel, 4, this.status, paramInt, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
