/*
 * Rebuilds a BadgeState from a parcel by reading each field back in a fixed sequence, and makes
 * BadgeState arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/** Stands for material's BadgeState.State creator: reads the fields in BadgeState.writeToParcel's order (tag 10). */
public final class SwitchingCreator implements Parcelable.Creator {
    /**
     * The kind byte is not stored, so every instance reads the same layout.
     */
    public SwitchingCreator(byte kind) {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        BadgeState s = new BadgeState(0);
        s.resourceId = in.readInt();
        // Boxed fields go through readSerializable, so a null written for an unset value comes
        // back as null rather than a default number.
        s.backgroundColor = (Integer) in.readSerializable();
        s.badgeTextColor = (Integer) in.readSerializable();
        s.borderColor = (Integer) in.readSerializable();
        s.badgeTextAppearance = (Integer) in.readSerializable();
        s.badgeGravityRes = (Integer) in.readSerializable();
        s.horizontalOffset = (Integer) in.readSerializable();
        s.verticalOffset = (Integer) in.readSerializable();
        // Plain ints and strings are read with readInt and readString. Any change to the writer's
        // order or types shifts every later field, so both sides must change together.
        s.alpha = in.readInt();
        s.customText = in.readString();
        s.numberLength = in.readInt();
        s.badgeWidth = in.readInt();
        s.badgeHeight = in.readInt();
        s.contentDescription = in.readString();
        s.contentDescriptionNumberless = in.readString();
        s.contentDescriptionQuantityStrings = in.readInt();
        s.horizontalPadding = (Integer) in.readSerializable();
        s.verticalPadding = (Integer) in.readSerializable();
        s.topInset = (Integer) in.readSerializable();
        s.startInset = (Integer) in.readSerializable();
        s.endInset = (Integer) in.readSerializable();
        s.bottomInset = (Integer) in.readSerializable();
        s.maxBadgeWidth = (Integer) in.readSerializable();
        s.alphaOverride = (Integer) in.readSerializable();
        s.badgeWidthRes = (Integer) in.readSerializable();
        s.badgeHeightRes = (Integer) in.readSerializable();
        s.visible = (Boolean) in.readSerializable();
        s.locale = (Locale) in.readSerializable();
        s.autoVisible = (Boolean) in.readSerializable();
        s.numberAlignRes = (Integer) in.readSerializable();
        return s;
    }

    @Override
    public Object[] newArray(int size) {
        // Typed as BadgeState so the framework can store the results of createFromParcel in it.
        return new BadgeState[size];
    }
}
