/*
 * Parcelable snapshot of a linear list's scroll anchor: the anchor item's position and its offset.
 * writeToParcel writes the position, then the offset, so the paired SavedStateCreator must read
 * them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LinearSavedState implements Parcelable {
    public int anchorOffset;
    public static final Parcelable.Creator<LinearSavedState> CREATOR = new SavedStateCreator((byte) 18);
    public int anchorPosition;

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
