/*
 * A Parcelable that holds a version number, a ConnectionResult and a zav object, written in
 * SafeParcel format under field ids 1 to 3. Its CREATOR comes from a CreatorDispatcher.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class ResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new CreatorDispatcher((byte) 8);
    public final ConnectionResult status;
    public final int version;
    public final zav data;

    public ResultParcel(int versionCode, ConnectionResult status, zav data) {
        this.version = versionCode;
        this.status = status;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header that finishObjectHeader fills with the written
        // length, so the two calls must bracket every field. Passing false leaves a null status or
        // data out of the parcel.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.status, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
