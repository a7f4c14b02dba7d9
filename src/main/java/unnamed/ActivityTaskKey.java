/*
 * Identifies an activity by its hash code, canonical class name and launching intent, taken at the
 * moment fromActivity runs. writeToParcel stores the three values as numbered fields of a
 * length-prefixed SafeParcel object, and CREATOR reads them back. equals compares all three
 * values, while hashCode uses only the hash, so equal keys always share a hash code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class ActivityTaskKey extends ParcelableBase {
    public static final Parcelable.Creator<ActivityTaskKey> CREATOR = new ActivityTaskKeyCreator((byte) 13);
    public final int activityHash;
    public final String className;
    public final Intent intent;

    public ActivityTaskKey(int i, String str, Intent intent) {
        this.activityHash = i;
        this.className = str;
        this.intent = intent;
    }

    public static ActivityTaskKey fromActivity(Activity activity) {
        // getCanonicalName returns null for anonymous and local classes, so className may be null;
        // equals tolerates that through Objects.equals.
        return new ActivityTaskKey(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityTaskKey)) {
            return false;
        }
        ActivityTaskKey activityTaskKey = (ActivityTaskKey) obj;
        return this.activityHash == activityTaskKey.activityHash && Objects.equals(this.className, activityTaskKey.className) && Objects.equals(this.intent, activityTaskKey.intent);
    }

    @Override 
    public final int hashCode() {
        // Consistent with equals, because two equal keys must have the same activityHash; keys
        // differing only in class name or intent simply collide.
        return this.activityHash;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 with a 4-byte payload for the int.
        SafeParcelWriter.writeInt(parcel, 1, this.activityHash);
        // With the last argument false, a null className is left out of the parcel instead of
        // being written as an explicit null field.
        SafeParcelWriter.writeString(parcel, 2, this.className, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        // Back-fills the total length recorded by beginObjectHeader.
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
