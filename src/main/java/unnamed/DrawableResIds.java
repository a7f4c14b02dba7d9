/*
 * Launcher icon id read from the generated R class, plus a fixed literal id.
 */
package unnamed;

/** Drawable resource ids. */
public abstract class DrawableResIds {
    public static int ic_launcher = com.calbetro.probasilive.R.drawable.ic_launcher;
    public static int sample_profile_img = 2131233078;
}
