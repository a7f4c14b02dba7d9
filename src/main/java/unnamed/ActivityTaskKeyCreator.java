/*
 * Rebuilds an ActivityTaskKey from a safe-parcel: it reads the object header to find where the
 * object ends, then reads fields by id until that point, and builds the key from what it found.
 * kind is stored but not read here.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Stands for the measurement SDK's safe-parcel creator of ActivityTaskKey (kind 13): fields 1 hash, 2 class name, 3 intent. */
public final class ActivityTaskKeyCreator implements Parcelable.Creator {
    public final byte kind;

    public ActivityTaskKeyCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int hash = 0;
        String className = null;
        Intent intent = null;
        // Fields may arrive in any order; an absent field keeps 0 or null, and unknown ids are
        // skipped rather than failing the read.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    hash = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    className = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end, and throws otherwise.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ActivityTaskKey(hash, className, intent);
    }

    /**
     * Returns a typed ActivityTaskKey array, so arrays of keys read back with the right element
     * type.
     */
    @Override
    public Object[] newArray(int size) {
        return new ActivityTaskKey[size];
    }
}
