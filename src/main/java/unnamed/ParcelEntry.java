/*
 * A safe parcel with no fields of its own. Writing it emits only an empty object header. Reading
 * it accepts any object by skipping every field inside, so a parcel written with fields still
 * reads without error.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stands for a play-services safe parcel that ParcelableResult carries; no file gives its fields, so it carries none. */
public final class ParcelEntry extends ParcelableBase {
    public static final Parcelable.Creator<ParcelEntry> CREATOR = new Parcelable.Creator<ParcelEntry>() {
        @Override
        public ParcelEntry createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            // Each field is skipped using the length in its header, which leaves the position
            // exactly at end for ensureAtEnd.
            while (in.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new ParcelEntry();
        }

        @Override
        public ParcelEntry[] newArray(int size) {
            return new ParcelEntry[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned by begin is passed to finish so it can fill in the object's
        // length, which is zero here.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
