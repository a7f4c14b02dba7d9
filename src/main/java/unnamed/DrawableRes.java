/*
 * Exposes the launcher icon's generated resource id as a static field.
 */
package unnamed;

/** Drawable resource ids. */
public abstract class DrawableRes {
    public static int ic_launcher = com.calbetro.probasilive.R.drawable.ic_launcher;
}
