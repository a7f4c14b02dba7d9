/*
 * Formats a weight or height for ProfileEditor, with the index byte choosing kilograms, pounds,
 * centimetres, or feet and inches.
 */
package unnamed;

import android.content.Context;

/** @noinspection DataFlowIssue */
public final class WeightHeightFormatter {
    public final ProfileEditor owner;
    public final byte index;

    public WeightHeightFormatter(ProfileEditor owner, byte index) {
        this.index = index;
        this.owner = owner;
    }

    public final String format(int value) {
        byte _mode = index;
        ProfileEditor page = owner;

        switch (_mode) {
            case 0:
                return page.context.getString(StringResources.weight_kg_fmt, value);
            case 1:
                // value is in kilograms: 70 kg times 2.20462 is 154.32, which rounds to 154 lb.
                return page.context.getString(StringResources.weight_lb_fmt,
                        Math.round((float) value * 2.20462F)
                );
            case 2:
                return page.context.getString(StringResources.height_cm_fmt, value);
            default:
                // value is in centimetres: 180 cm is 70.87 in, which rounds to 71 and splits into
                // 5 ft 11 in.
                Object[] objArr = new Object[2];
                int inches = Math.round((float) value / 2.54F);

                Context context = page.context;
                int resId = StringResources.height_ft_fmt;
                objArr[0] = inches / 12;
                objArr[1] = inches % 12;
                return context.getString(resId, objArr);

        }
    }
}
