/*
 * Parcelable that carries a list of Integer values, written as one length-prefixed int field
 * inside an outer header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntegerListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntegerListParcelable> CREATOR = new ParcelCreator((byte)3);
    public final List values;

    public IntegerListParcelable(ArrayList values) {
        this.values = values;
    }

    /**
     * Only the first argument's code is kept, and a call with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntegerListParcelable ofFirst(CodedValue... values) {
        ArrayList integerList = new ArrayList(1);
        integerList.add(Integer.valueOf(values[0].code));
        return new IntegerListParcelable(integerList);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int parentPos = ParcelWriter.beginHeader(parcel, 20293);
        List itemList = this.values;
        // A null list writes only the outer header, with no field 1 at all.
        if (itemList != null) {
            int childPos = ParcelWriter.beginHeader(parcel, 1);
            int size = itemList.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2 = i2 + 1) {
                // Each element is unboxed, so the list must hold only non-null Integer values.
                parcel.writeInt(((Integer) this.values.get(i2)).intValue());
            }
            ParcelWriter.finishHeader(parcel, childPos);
        }
        ParcelWriter.finishHeader(parcel, parentPos);
    }
}
