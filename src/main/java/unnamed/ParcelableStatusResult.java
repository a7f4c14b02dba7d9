/*
 * Google Play services Result that is also SafeParcelable, carrying a string list and a message.
 * It writes the list as field 1 and the message as field 2, and reports success whenever a message
 * is present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStatusResult extends ParcelableBase implements Result {
    public static final Parcelable.Creator<ParcelableStatusResult> CREATOR = new SwitchingParcelCreator((byte) 6);
    public final List results;
    public final String message;

    public ParcelableStatusResult(String str, ArrayList arrayList) {
        this.results = arrayList;
        this.message = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.results, false);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Status getStatus() {
        // Only a null message yields RESULT_CANCELED, so an empty list with a message still counts
        // as success.
        return this.message != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }
}
