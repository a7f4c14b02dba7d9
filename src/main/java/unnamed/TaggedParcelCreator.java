/*
 * Reads a ParcelableResult out of a safe-parcel Parcel; kind is stored but never read. Field 1
 * becomes extras as a Bundle, field 2 an array of ParcelEntry, field 3 the int result code and
 * field 4 a ResultStatus, while any other id is skipped. The loop runs to the end position taken
 * from the object header. ensureAtEnd then checks that reading stopped exactly there. newArray
 * returns a typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stands for the play-services safe-parcel creator of ParcelableResult (kind 21): fields 1 extras, 2 items, 3 result code, 4 status. */
public final class TaggedParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public TaggedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // The result is created empty first, so a field missing from the parcel keeps whatever
        // ParcelableResult starts with.
        ParcelableResult result = new ParcelableResult();
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    result.extras = SafeParcelReader.createBundle(in, header);
                    break;
                case 2:
                    // Each element is rebuilt by ParcelEntry's own CREATOR.
                    result.items = SafeParcelReader.createTypedArray(in, header, ParcelEntry.CREATOR);
                    break;
                case 3:
                    result.resultCode = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    result.status = SafeParcelReader.createParcelable(in, header, ResultStatus.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
