/*
 * Builds an int array sized to the EntryType constant count, mapping an ordinal to a switch case
 * label.
 */
package unnamed;

// Switch table for EntryType values.
public abstract class EntryTypeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        int[] ordinals = new int[EntryType.values().length];
        try {
            // Only index 1 is mapped, to case 1; every other ordinal stays 0.
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EntryType = ordinals;
    }
}
