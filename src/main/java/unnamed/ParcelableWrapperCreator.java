/*
 * Reads a safe-parcel object whose fields are all thrown away: every field inside the object's
 * bounded span is skipped, and a fresh ParcelableWrapper is returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stands for play-services' safe-parcel creator of ParcelableWrapper (kind 23), whose object holds no fields. */
public final class ParcelableWrapperCreator implements Parcelable.Creator {
    /**
     * Stored but never read by createFromParcel or newArray.
     */
    public final byte kind;

    public ParcelableWrapperCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // validateObjectHeader returns the parcel position where this object's data ends. The loop
        // skips one field at a time until that position, and ensureAtEnd then checks that the
        // reader stopped exactly there.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableWrapper();
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableWrapper[size];
    }
}
