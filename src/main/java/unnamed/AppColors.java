/*
 * Two color resource ids, kept as fixed integer values.
 */
package unnamed;

/** Color resource ids. */
public abstract class AppColors {
    public static int colorPrimary = 2131099746;
    public static int text_color = 2131100808;
}
