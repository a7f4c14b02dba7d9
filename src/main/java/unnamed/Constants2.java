/*
 * Holds NONE as 0; its static block also forces DefaultsHolder to initialize.
 */
package unnamed;

public abstract class Constants2 {
    public static final int NONE;

    static {
        NONE = 0;
        DefaultsHolder defaultsHolder = DefaultsHolder.DEFAULT;
    }
}
