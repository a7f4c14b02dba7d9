/*
 * Exposes two of the app's plurals resource ids as mutable static fields.
 */
package unnamed;

/** Plurals resource ids. */
public abstract class PluralResIds {
    public static int my_data_hours = com.calbetro.probasilive.R.plurals.my_data_hours;
    public static int my_data_mins = com.calbetro.probasilive.R.plurals.my_data_mins;
}
