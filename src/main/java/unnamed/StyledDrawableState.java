/*
 * Abstract holder of mutable drawing state: size, visibility, a background drawable and two
 * configuration objects, with no behavior.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public abstract class StyledDrawableState {
    public InsetsValues styleConfig;
    public int width;
    public int height;
    public LibraryMultiTypeHolder shapeConfig;
    public boolean visible;
    public ColorDrawable backgroundDrawable;
}
