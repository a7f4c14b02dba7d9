/*
 * Saved view state that carries a SparseArray of Parcelable values keyed by int, stacked on the
 * parent state. writeToParcel writes the entry count, then all keys as one int array, then all
 * values as one Parcelable array. The Parcel constructor reads them back in that same order and
 * rebuilds the array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import android.util.SparseArray;

public final class ParcelableSparseArray extends AbsSavedState {
   public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new SavedStateCreator((byte)4);
   public SparseArray items;

   public ParcelableSparseArray(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The count comes first so the key array can be sized before readIntArray fills it.
      int count = parcel.readInt();
      int[] keys = new int[count];
      parcel.readIntArray(keys);
      Parcelable[] values = parcel.readParcelableArray(loader);
      this.items = new SparseArray(count);

      // keyAt returns keys in ascending order on the writing side, so each append lands at the end
      // of the rebuilt array.
      for(int i = 0; i < count; ++i) {
         SparseArray items = this.items;
         items.append(keys[i], values[i]);
      }

   }

   public ParcelableSparseArray(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      int size;
      // The superState constructor never sets items, so a null array is written as count zero with
      // empty key and value arrays.
      if (this.items != null) {
         size = this.items.size();
      } else {
         size = 0;
      }

      parcel.writeInt(size);
      int[] keys = new int[size];
      Parcelable[] values = new Parcelable[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.items.keyAt(i);
         values[i] = (Parcelable)this.items.valueAt(i);
      }

      parcel.writeIntArray(keys);
      parcel.writeParcelableArray(values, flags);
   }
}
