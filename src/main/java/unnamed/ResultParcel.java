package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new CreatorDispatcher((byte) 8);
    public final StatusInfo status;
    public final int version;
    public final ResponsePayload data;

    public ResultParcel(int versionCode, StatusInfo status, ResponsePayload data) {
        this.version = versionCode;
        this.status = status;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.status, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.endObject(parcel, start);
    }
}
