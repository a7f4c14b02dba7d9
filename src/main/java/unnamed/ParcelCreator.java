package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the Parcelable.Creator of a library's parcelables; kind names which one (19
 * ParcelableLabelCount: its label, then its count).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 19:
                return new ParcelableLabelCount(in.readString(), in.readInt());
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new ParcelableLabelCount[size];
            default:
                throw new IllegalArgumentException("no parcelable of kind " + kind);
        }
    }
}
