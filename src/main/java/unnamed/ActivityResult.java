/*
 * Holds an activity's result code together with an optional result Intent, and writes both into a
 * Parcel so the pair can cross process or component boundaries.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResult implements Parcelable {
    public static final Creator<ActivityResult> CREATOR;
    public final Intent data;
    public final int resultCode;

    static {
        CREATOR = new ParcelableCreator((byte) 3);
    }

    public ActivityResult(@Nullable Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override  // java.lang.Object
    @NonNull
    public final String toString() {
        int code = this.resultCode;
        // -1 and 0 are printed by name to match the Activity result constants; any other code is
        // printed as its number, e.g. 5 gives "resultCode=5".
        String string = code == -1 ? "RESULT_OK" : code == 0 ? "RESULT_CANCELED" : String.valueOf(this.resultCode);
        return "ActivityResult{resultCode=" + string + ", data=" + this.data + '}';
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        // A 0/1 presence flag is written before the Intent so a reader can tell a null Intent from
        // a present one; the Intent's own bytes follow only when the flag is 1.
        int hasData = this.data == null ? 0 : 1;
        parcel.writeInt(hasData);
        if(this.data != null) {
            this.data.writeToParcel(parcel, flags);
        }
    }
}
