/*
 * Holds a credential's id, name and display name, builds instances from JSON objects or arrays,
 * and writes the three strings to a Parcel as SafeParcel fields 1, 2 and 3. The JSON readers
 * require all three keys on every object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialInfo extends ParcelableBase {

    public static final Parcelable.Creator<CredentialInfo> CREATOR = new IndexedCreator((byte) 28);

    public final String credentialId;

    public final String name;

    public final String displayName;

    public CredentialInfo(String credentialId, String name, String displayName) {
        this.credentialId = credentialId;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Returns the shared EMPTY sequence for a null or zero-length array; otherwise it converts
     * each element in order into a growing Object array and wraps the first count slots. A missing
     * key or a non-object element throws JSONException, and no partial list is returned.
     */
    public static ArrayImmutableSequence fromJsonArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null && jsonArray.length() != 0) {
            Object[] items = new Object[4];
            int i = 0;
            int count = 0;
            while (i < jsonArray.length()) {
                JSONObject item = jsonArray.getJSONObject(i);
                CredentialInfo info = new CredentialInfo(
                        item.getString("credentialId"),
                        item.getString("name"),
                        item.getString("displayName"));
                int length = items.length;
                int needed = count + 1;
                // The array is copied only when expandedCapacity reports more room than it has
                // now; with 5 credentials, the fifth needs 5 slots against the initial 4.
                int capacity = CapacityMath.expandedCapacity(length, needed);
                if (capacity > length) {
                    items = Arrays.copyOf(items, capacity);
                }
                // count always equals the number of filled slots, so the sequence built below
                // never sees the unused tail of the array.
                items[count] = info;
                i++;
                count = needed;
            }
            return ImmutableSequence.fromArray(count, items);
        }
        int flags = ImmutableSequence.flags;
        return ArrayImmutableSequence.EMPTY;
    }

    public static final CredentialInfo fromJsonObject(JSONObject json) throws JSONException {
        return new CredentialInfo(
                json.getString("credentialId"),
                json.getString("name"),
                json.getString("displayName"));
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position marks the header so that finishObjectHeader can go back and write
        // the object's total size.
        int position = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false, a null string is left out of the parcel rather than written as an
        // empty field.
        SafeParcelWriter.writeString(out, 1, credentialId, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, displayName, false);
        SafeParcelWriter.finishObjectHeader(out, position);
    }
}
