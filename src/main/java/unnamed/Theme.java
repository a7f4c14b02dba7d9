package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/** Stands for play-services' internal parcel reader of binder stubs. */
public final class Theme {
    /** A presence flag, then the bundle when the flag is set. */
    public static Object readValue(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }

    public static void checkConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
