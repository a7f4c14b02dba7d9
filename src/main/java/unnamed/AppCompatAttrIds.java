/*
 * One attribute resource id, taken from the app's generated R class.
 */
package unnamed;

/** Attr resource ids. */
public abstract class AppCompatAttrIds {
    public static int alertDialogStyle = com.calbetro.probasilive.R.attr.alertDialogStyle;
}
