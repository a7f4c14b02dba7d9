/*
 * String resource ids kept as fixed integer values, used to look up localised text.
 */
package unnamed;

/** String resource ids. */
public abstract class AppStrings {
    public static int admin_no_monitor_powers = 2131951746;
    public static int crop_photo = 2131952131;
    public static int feed_photo_limit = 2131952270;
    public static int id_prefix = 2131952467;
}
