/*
 * Rebuilds a ParcelableIntList from a safe-parcelled Parcel. Field 1 gives the count and field 2
 * fills a list, in whatever order they appear. Unknown fields are skipped, and the end position is
 * checked before the object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Stands for the play-services safe-parcel creator of ParcelableIntList (kind 28): fields 1 count, 2 values. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public IndexedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // If a field is missing, its default stays: count is 0 and values is an empty list, never
        // null.
        int count = 0;
        ArrayList values = new ArrayList();
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    count = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    // readList appends into the existing list and uses ParcelableIntList's class
                    // loader to resolve the elements, so a repeated field 2 appends again.
                    SafeParcelReader.readList(in, header, values, ParcelableIntList.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws unless reading finished exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableIntList(count, values);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableIntList[size];
    }
}
