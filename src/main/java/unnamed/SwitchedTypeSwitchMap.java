/*
 * Builds, once at class initialization, a lookup from SwitchedType ordinals to the case numbers a
 * switch statement uses. Ordinals 1 to 13 map to themselves, ordinal 0 maps to 14 and ordinal 14
 * maps to 15, so a switch on ordinal 0 takes case 14.
 */
package unnamed;

/** Maps {@link SwitchedType} ordinals to switch case labels. */
public abstract class SwitchedTypeSwitchMap {

    public static final int[] $SwitchMap$unnamed$SwitchedType;

    static {
        // Sized by the enum's constant count; any slot not assigned below keeps the default 0.
        int[] map = new int[SwitchedType.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 0 is assigned after the others and gets label 14, not 0.
            map[0] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[14] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchedType = map;
    }
}
