/*
 * Holds one static, mutable ApiInterface reference, which stays null until assigned.
 */
package unnamed;

public abstract class SharedConfig2 {
    public static ApiInterface instance;
}
