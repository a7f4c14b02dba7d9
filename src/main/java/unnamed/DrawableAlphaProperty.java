/*
 * Exposes a Drawable's alpha as an Integer-typed android.util.Property named drawableAlphaCompat,
 * so property animators can read and write it through the shared DRAWABLE_ALPHA instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty DRAWABLE_ALPHA = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");

    @Override
    public final Object get(Object object) {
        return ((Drawable) object).getAlpha();
    }

    @Override
    public final void set(Object object, Object value) {
        ((Drawable) object).setAlpha((Integer) value);
    }

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
