/*
 * Holds the integer ids of two colour resources in static, non-final fields.
 */
package unnamed;

/** Color resource ids. */
public abstract class ColorResIds {
    public static int feed_action = 2131099840;
    public static int people_pink = 2131100751;
}
