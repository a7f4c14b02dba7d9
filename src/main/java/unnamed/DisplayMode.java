/*
 * Enum of three display modes, each holding a byte code and a lowercase label that toString
 * returns. AUTOMATIC is the default.
 */
package unnamed;

public enum DisplayMode {
    AUTOMATIC(0, "automatic"),
    DISPLAY_ALWAYS(1, "display_always"),
    NEVER_DISPLAY(2, "never_display");

    public static final DisplayMode DEFAULT = DisplayMode.AUTOMATIC;
    public final String label;
    public final byte code;

    private DisplayMode(int code, String label) {
        this.label = label;
        this.code = (byte) code;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
