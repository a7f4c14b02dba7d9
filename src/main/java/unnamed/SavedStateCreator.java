/*
 * Rebuilds saved UI state from a Parcel, with the kind fixed at construction choosing the type
 * that both createFromParcel and newArray produce. Kinds 4 and 10 pass the parcel and class loader
 * to their own constructors, kind 18 reads its two ints here, and any other kind throws in both
 * methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the ClassLoaderCreator of the library saved states; kind names which one (4
 * ParcelableSparseArray, 10 BundleParcelable, 18 LinearSavedState).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new ParcelableSparseArray(in, loader);
            case 10:
                return new BundleParcelable(in, loader);
            case 18:
                LinearSavedState state = new LinearSavedState();
                // Parcel reads are positional, so this order has to match the order the state was
                // written: anchor position first, then offset.
                state.anchorPosition = in.readInt();
                state.anchorOffset = in.readInt();
                return state;
            default:
                throw new IllegalArgumentException("no saved state of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The variant without a loader passes a null loader to the full method.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new ParcelableSparseArray[size];
            case 10:
                return new BundleParcelable[size];
            case 18:
                return new LinearSavedState[size];
            default:
                throw new IllegalArgumentException("no saved state of kind " + kind);
        }
    }
}
