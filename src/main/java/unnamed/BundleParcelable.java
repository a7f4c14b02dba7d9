/*
 * Saved view state that carries an extra Bundle after the parent AbsSavedState data. The parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BundleParcelable extends AbsSavedState {
    public static final Parcelable.Creator<BundleParcelable> CREATOR =
            new SavedStateCreator((byte) 10);
    public Bundle extras;

    public BundleParcelable(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.extras = parcel.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.extras);
    }

    /**
     * extras stays null until assigned, and writeBundle then writes a null bundle.
     */
    public BundleParcelable(Parcelable superState) {
        super(superState);
    }
}
