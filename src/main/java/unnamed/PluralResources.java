/*
 * Holds the app's feed_names_and_others plurals resource id in a static field.
 */
package unnamed;

/** Plurals resource ids. */
public abstract class PluralResources {
    public static int feed_names_and_others = com.calbetro.probasilive.R.plurals.feed_names_and_others;
}
