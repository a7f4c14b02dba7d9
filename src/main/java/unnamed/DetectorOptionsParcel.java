/*
 * Reads and writes an options object in the safe-parcel format that carries no fields. Reading
 * checks the object header and skips every field up to the end position the header gives. It then
 * confirms that end was reached and returns an empty instance. Writing emits just an empty header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

// Stands for ML Kit's face detector options parcel: a safe parcel whose fields no file names, so reading skips them.
public final class DetectorOptionsParcel extends ParcelableBase {
    public static final Parcelable.Creator<DetectorOptionsParcel> CREATOR = new Parcelable.Creator<DetectorOptionsParcel>() {
        @Override
        public DetectorOptionsParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each field is skipped by its own declared size, so a parcel that carries fields
                // still reads.
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            // Throws if skipping went past the end the header declared.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DetectorOptionsParcel();
        }

        @Override
        public DetectorOptionsParcel[] newArray(int size) {
            return new DetectorOptionsParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
