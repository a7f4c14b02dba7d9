/*
 * Holds a badge's display attributes, most as boxed Integer or Boolean fields that may be null,
 * and writes them to a Parcel. The no-argument constructor sets defaults: alpha 255, -2 for number
 * length, width and height, and visible true. The int constructor leaves every field at its Java
 * default. Reading back goes through CREATOR, a SwitchingCreator built with mode 10, which has to
 * read the values in exactly the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {
   public static final Creator<BadgeState> CREATOR = new SwitchingCreator((byte)10);
   public int alpha;
   public Integer alphaOverride;
   public Boolean autoVisible;
   public Integer backgroundColor;
   public Integer badgeGravityRes;
   public int badgeHeight;
   public Integer badgeHeightRes;
   public Integer badgeTextAppearance;
   public Integer badgeTextColor;
   public int badgeWidth;
   public Integer badgeWidthRes;
   public Integer borderColor;
   public Integer bottomInset;
   public CharSequence contentDescription;
   public int contentDescriptionQuantityStrings;
   public CharSequence contentDescriptionNumberless;
   public String customText;
   public Integer endInset;
   public Integer horizontalOffset;
   public Integer horizontalPadding;
   public Locale locale;
   public Integer maxBadgeWidth;
   public int numberLength;
   public Integer numberAlignRes;
   public int resourceId;
   public Integer startInset;
   public Integer topInset;
   public int textColorRes;
   public Integer verticalOffset;
   public Integer verticalPadding;
   public Boolean visible;

   public BadgeState() {
      // Full opacity on the 0 to 255 alpha scale.
      this.alpha = 255;
      this.numberLength = -2;
      this.badgeWidth = -2;
      this.badgeHeight = -2;
      this.visible = true;
   }

   // Leaves every field at its Java default
   public BadgeState(int ignored) {
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.resourceId);
      // writeSerializable accepts null, so a boxed field that was never set is written as null
      // rather than failing the way unboxing for writeInt would.
      parcel.writeSerializable(this.backgroundColor);
      parcel.writeSerializable(this.badgeTextColor);
      parcel.writeSerializable(this.borderColor);
      parcel.writeSerializable(this.badgeTextAppearance);
      parcel.writeSerializable(this.badgeGravityRes);
      parcel.writeSerializable(this.horizontalOffset);
      parcel.writeSerializable(this.verticalOffset);
      parcel.writeInt(this.alpha);
      parcel.writeString(this.customText);
      parcel.writeInt(this.numberLength);
      parcel.writeInt(this.badgeWidth);
      parcel.writeInt(this.badgeHeight);
      // CharSequence descriptions are flattened to String so that writeString can store them; any
      // spans are lost, and a null description is written as null.
      CharSequence description = this.contentDescription;
      String numberlessText = null;
      String descriptionText;
      if (description != null) {
         descriptionText = description.toString();
      } else {
         descriptionText = null;
      }

      parcel.writeString(descriptionText);
      description = this.contentDescriptionNumberless;
      if (description != null) {
         numberlessText = description.toString();
      }

      parcel.writeString(numberlessText);
      // The order of the writes is the parcel layout: inserting or moving one write shifts every
      // later value for the reader.
      parcel.writeInt(this.contentDescriptionQuantityStrings);
      parcel.writeSerializable(this.horizontalPadding);
      parcel.writeSerializable(this.verticalPadding);
      parcel.writeSerializable(this.topInset);
      parcel.writeSerializable(this.startInset);
      parcel.writeSerializable(this.endInset);
      parcel.writeSerializable(this.bottomInset);
      parcel.writeSerializable(this.maxBadgeWidth);
      parcel.writeSerializable(this.alphaOverride);
      parcel.writeSerializable(this.badgeWidthRes);
      parcel.writeSerializable(this.badgeHeightRes);
      parcel.writeSerializable(this.visible);
      // Locale is Serializable, so it goes through the same path as the boxed values.
      parcel.writeSerializable(this.locale);
      parcel.writeSerializable(this.autoVisible);
      parcel.writeSerializable(this.numberAlignRes);
   }
}
