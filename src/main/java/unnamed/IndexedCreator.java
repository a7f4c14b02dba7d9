/*
 * Rebuilds a CredentialInfo from a safe-parcelled Parcel. It reads field headers until the
 * object's end offset, then checks that reading stopped exactly there. newArray supplies the typed
 * array that Parcelable containers need.
 */
package unnamed;

// Stands in for Play services' parcel internals: the creator that reads a safe-parcelled object back, by kind.
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IndexedCreator implements Parcelable.Creator {
    public final byte kind;

    public IndexedCreator(byte kind) {
        this.kind = kind;
    }

    // Kind 28 reads a CredentialInfo: its three strings by field number.
    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the absolute end position that
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String credentialId = null;
        String name = null;
        String displayName = null;
        // Fields may arrive in any order, and a field missing from the parcel leaves its string
        // null, so CredentialInfo can receive nulls.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    credentialId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                // Unknown field ids are skipped by their encoded length, so parcels that carry
                // extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd throws if the position has not landed exactly on end, which catches a field
        // length that overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialInfo(credentialId, name, displayName);
    }

    @Override
    public Object[] newArray(int size) {
        return new CredentialInfo[size];
    }
}
