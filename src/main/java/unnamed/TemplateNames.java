/*
 * Maps a capture request template number to its name. The numbers 1 to 6, as in CameraDevice's
 * TEMPLATE_ constants, give the fixed names. Anything else gives "UNKNOWN-" plus the number, so 9
 * gives "UNKNOWN-9".
 */
package unnamed;

// Stands in for camera-pipe's internals: the names of the capture request templates.
public final class TemplateNames {
    public static String nameOf(int template) {
        switch (template) {
            case 1:
                return "TEMPLATE_PREVIEW";
            case 2:
                return "TEMPLATE_STILL_CAPTURE";
            case 3:
                return "TEMPLATE_RECORD";
            case 4:
                return "TEMPLATE_VIDEO_SNAPSHOT";
            case 5:
                return "TEMPLATE_ZERO_SHUTTER_LAG";
            case 6:
                return "TEMPLATE_MANUAL";
            default:
                return "UNKNOWN-" + template;
        }
    }
}
