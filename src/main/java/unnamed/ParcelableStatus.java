package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are written with numbered headers. CREATOR must read the same numbers in the same order.
 */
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
        // mode and kind are stored as their code minus one, so a code of 1 is stored as 0.
        this.mode = StatusModes.toCode(mode) - 1;
        this.kind = StatusKinds.toCode(kind) - 1;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObject to close the object.
        int startPosition = ParcelWriter.beginObject(parcel, 20293);
        // Size 4 for the boolean and ints, 8 for the long. The boolean goes out as int 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishObject(parcel, startPosition);
    }
}
