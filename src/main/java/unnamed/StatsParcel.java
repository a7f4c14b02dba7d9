/*
 * SafeParcelable holder of four ints and a timestamp, written by writeToParcel and read back
 * through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatsParcel extends ParcelableBase {
   public static final Parcelable.Creator<StatsParcel> CREATOR = new ParcelCreator((byte) 12);
   public final int firstValue;
   public final long timestamp;
   public final int secondValue;
   public final int thirdValue;
   public final int fourthValue;

   /**
    * The constructor takes the timestamp fourth and the last int fifth, unlike the field ids, so
    * arguments must follow this order.
    */
   public StatsParcel(int firstValue, int secondValue, int thirdValue, long timestamp, int fourthValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.timestamp = timestamp;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 1 to 5 must stay as written, since the reading side matches values by id. The
      // object header wraps them so that its length can be filled in at the end.
      SafeParcelWriter.writeInt(parcel, 1, this.firstValue);
      SafeParcelWriter.writeInt(parcel, 2, this.secondValue);
      SafeParcelWriter.writeInt(parcel, 3, this.thirdValue);
      SafeParcelWriter.writeInt(parcel, 4, this.fourthValue);
      SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
