package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStatusResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ParcelableStatusResult> CREATOR = new SwitchingParcelCreator((byte) 6);
    public final List results;
    public final String message;

    public ParcelableStatusResult(String str, ArrayList arrayList) {
        this.results = arrayList;
        this.message = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 1, this.results);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final Status getStatus() {
        return this.message != null ? Status.e : Status.x;
    }
}
