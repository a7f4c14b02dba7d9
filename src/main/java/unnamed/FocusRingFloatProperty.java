/*
 * Exposes the float field Y of a FocusRingDrawable as an animatable property: setValue writes Y
 * and calls invalidateSelf so the drawable redraws, while get returns Y boxed as a Float.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingFloatProperty extends FloatProperty {

    public FocusRingFloatProperty(String name) {
        super(name);
    }

    @Override
    public final void setValue(Object object, float value) {
        FocusRingDrawable drawable = (FocusRingDrawable) object;
        drawable.Y = value;
        drawable.invalidateSelf();
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((FocusRingDrawable) obj).Y);
    }
}
