/*
 * Writes a safe-parcel object with no fields: writeToParcel opens the object header and closes it
 * at once, so the parcel holds only that header. CREATOR, a ParcelableWrapperCreator built with
 * code 23, rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator((byte) 23);

    @Override

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
