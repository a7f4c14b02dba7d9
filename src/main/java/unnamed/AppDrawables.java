/*
 * Two drawable resource ids, kept as fixed integer values.
 */
package unnamed;

/** Drawable resource ids. */
public abstract class AppDrawables {
    public static int party_mic_unmute_icon = 2131232867;
    public static int sample_profile_img = 2131233078;
}
