/*
 * Turns a safe-parcel into a ResultParcel. It reads the object header to learn where the object
 * ends, then walks the field headers up to that point, keeping fields 1 to 3 and skipping the
 * rest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

/** Stands for play-services-base's safe-parcel creators, told apart by kind: 8 reads a ResultParcel (the sign-in response: version, connection result, account resolution). */
public final class CreatorDispatcher implements Parcelable.Creator {
    public final byte kind;

    public CreatorDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // end is the parcel position just past this object; the loop stops there so bytes of a
        // following object are not consumed.
        int end = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        ConnectionResult status = null;
        zav data = null;
        // Fields may arrive in any order, and absent ones keep their defaults: version 0, status
        // and data null.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(in, header); break;
                case 2: status = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR); break;
                case 3: data = SafeParcelReader.createParcelable(in, header, zav.CREATOR); break;
                // Unknown field ids are skipped by their encoded length, so a writer with extra
                // fields still parses.
                default: SafeParcelReader.skipUnknownField(in, header); break;
            }
        }
        // Fails when reading did not land exactly on end, which marks a malformed parcel.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ResultParcel(version, status, data);
    }

    @Override
    public Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
