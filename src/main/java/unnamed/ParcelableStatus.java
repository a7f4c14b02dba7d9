/*
 * An immutable status record written to a Parcel in SafeParcel format through SafeParcelWriter,
 * with its CREATOR supplied by a ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStatus extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelCreator((byte)11);
    public final boolean enabled;
    public final String name;
    public final int mode;
    public final int kind;
    public final long timestamp;

    public ParcelableStatus(long timestamp, int mode, String name, boolean enabled, int kind) {
        this.enabled = enabled;
        this.name = name;
        // The stored mode and kind are the codes returned by StatusModes.toCode and
        // StatusKinds.toCode minus one, not the raw arguments.
        this.mode = StatusModes.toCode(mode) - 1;
        this.kind = StatusKinds.toCode(kind) - 1;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is written under its own id, 1 to 5, between the object header and
        // finishObjectHeader, which fills in the size measured from startPosition; readers find
        // fields by these ids.
        int startPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeInt(parcel, 3, this.mode);
        SafeParcelWriter.writeInt(parcel, 4, this.kind);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, startPosition);
    }
}
