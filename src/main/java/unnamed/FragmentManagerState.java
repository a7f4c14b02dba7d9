/*
 * Holds a fragment manager's saved state and flattens it into a Parcel: string lists of fragment
 * names, an array of back stack states, an index, a tag, and two typed lists. Restoring goes
 * through CREATOR, which reads the same Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
   public static final Creator<FragmentManagerState> CREATOR = new ParcelCreator((byte)20);
   public ArrayList activeNames;
   public ArrayList addedFragmentNames;
   public androidx.fragment.app.b[] backStackStates;
   public int currentPrimaryIndex;
   public ArrayList pendingStates;
   public ArrayList removedFragmentNames;
   public ArrayList secondaryStates;
   public String tag;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeStringList(this.addedFragmentNames);
      parcel.writeStringList(this.removedFragmentNames);
      parcel.writeTypedArray(this.backStackStates, flags);
      parcel.writeInt(this.currentPrimaryIndex);
      parcel.writeString(this.tag);
      parcel.writeStringList(this.activeNames);
      parcel.writeTypedList(this.secondaryStates);
      parcel.writeTypedList(this.pendingStates);
   }
}
