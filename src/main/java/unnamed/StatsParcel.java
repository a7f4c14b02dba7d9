package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatsParcel extends ParcelableBase {
   public static final Parcelable.Creator<StatsParcel> CREATOR = new ParcelCreator((byte) 12);
   public final int firstValue;
   public final long timestamp;
   public final int secondValue;
   public final int thirdValue;
   public final int fourthValue;

   public StatsParcel(int firstValue, int secondValue, int thirdValue, long timestamp, int fourthValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.timestamp = timestamp;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeFieldHeader(parcel, 1, 4);
      parcel.writeInt(this.firstValue);
      ParcelWriter.writeFieldHeader(parcel, 2, 4);
      parcel.writeInt(this.secondValue);
      ParcelWriter.writeFieldHeader(parcel, 3, 4);
      parcel.writeInt(this.thirdValue);
      ParcelWriter.writeFieldHeader(parcel, 4, 4);
      parcel.writeInt(this.fourthValue);
      ParcelWriter.writeFieldHeader(parcel, 5, 8);
      parcel.writeLong(this.timestamp);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
