/*
 * Rebuilds a ParcelableStatusResult from a safe-parcel encoded Parcel, but only when kind is 6;
 * any other kind makes both createFromParcel and newArray throw IllegalArgumentException.
 * createFromParcel reads field headers until the object's end position. It keeps field 1 as a
 * string list and field 2 as a message, and skips every other id. It then checks that reading
 * stopped exactly where the header said the object ends.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Stands for the Parcelable.Creator of play-services' parcelables; kind names which one (6
 * ParcelableStatusResult: its string list, field 1, and its message, field 2).
 */
public final class SwitchingParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public SwitchingParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind != 6) {
            throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
        // The header gives the object's absolute end position, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(in);
        ArrayList results = null;
        String message = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: results = SafeParcelReader.createStringList(in, header); break;
                case 2: message = SafeParcelReader.createString(in, header); break;
                // An unexpected field id is skipped by the size in its header, so the fields after
                // it are still read.
                default: SafeParcelReader.skipUnknownField(in, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // A field absent from the parcel stays null here.
        return new ParcelableStatusResult(message, results);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 6) {
            throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
        return new ParcelableStatusResult[size];
    }
}
