/*
 * Holds integer resource ids as mutable static fields, one per array resource, plus one attribute
 * id taken from the app's generated R class.
 */
package unnamed;

/** Array resource ids. */
public abstract class Attrs {
    public static int admin_label_keys = 2130903040;
    public static int admin_label_shown = 2130903041;
    public static int com_google_android_gms_fonts_certs = 2130903043;
    public static int com_google_android_gms_fonts_certs_dev = 2130903044;
    public static int com_google_android_gms_fonts_certs_prod = 2130903045;
    public static int preloaded_fonts = 2130903050;
    public static int motionSpringFastSpatial = com.calbetro.probasilive.R.attr.motionSpringFastSpatial;
}
