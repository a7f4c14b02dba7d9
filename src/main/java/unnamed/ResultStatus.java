/*
 * Writes and reads a safe-parcel object that has no fields of its own. Writing emits only the
 * object header. Reading skips every field it finds, so a parcel written with more fields still
 * yields a ResultStatus.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stands for a play-services safe parcel that ParcelableResult carries; no file gives its fields, so it carries none. */
public final class ResultStatus extends ParcelableBase {
    public static final Parcelable.Creator<ResultStatus> CREATOR = new Parcelable.Creator<ResultStatus>() {
        @Override
        public ResultStatus createFromParcel(Parcel in) {
            // validateObjectHeader returns the end position of the object's data, which bounds the
            // loop below.
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                // Each field is skipped using the size in its header, so unknown fields never fail
                // the read.
                SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
            }
            // ensureAtEnd fails the read if the last field ran past the object's end.
            SafeParcelReader.ensureAtEnd(in, end);
            return new ResultStatus();
        }

        @Override
        public ResultStatus[] newArray(int size) {
            return new ResultStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
