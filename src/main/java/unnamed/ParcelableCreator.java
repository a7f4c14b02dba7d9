/*
 * Rebuilds an ActivityResult from a parcel: first the result code, then a flag int, then an Intent
 * only when the flag is not 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands for androidx activity's ActivityResult creator: reads what ActivityResult.writeToParcel wrote (tag 3). */
public final class ParcelableCreator implements Parcelable.Creator {
    public ParcelableCreator(byte kind) {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int resultCode = in.readInt();
        // The result code is read into a local first because the constructor takes the intent
        // first, so reading both inline would take them from the parcel in the wrong order.
        return new ActivityResult(in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in), resultCode);
    }

    @Override
    public Object[] newArray(int size) {
        return new ActivityResult[size];
    }
}
