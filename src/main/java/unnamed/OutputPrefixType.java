/*
 * Holds labelled constants grouped by a variant id from 0 to 3, where the same label can appear in
 * several groups and is told apart only by variantId. The settings constructor builds variant 4,
 * whose label is either resolved through LabelResolver or taken as given. No equals is overridden,
 * so instances compare by identity.
 */
package unnamed;

import android.content.Context;

public final class OutputPrefixType {
    public static volatile SharedInstance cachedInstance;
    public static final OutputPrefixType TINK_0 = new OutputPrefixType("TINK", (byte) 0);
    public static final OutputPrefixType CRUNCHY_0 = new OutputPrefixType("CRUNCHY", (byte) 0);
    public static final OutputPrefixType NO_PREFIX_0 = new OutputPrefixType("NO_PREFIX", (byte) 0);
    public static final OutputPrefixType TINK_1 = new OutputPrefixType("TINK", (byte) 1);
    public static final OutputPrefixType CRUNCHY_1 = new OutputPrefixType("CRUNCHY", (byte) 1);
    public static final OutputPrefixType LEGACY_1 = new OutputPrefixType("LEGACY", (byte) 1);
    public static final OutputPrefixType NO_PREFIX_1 = new OutputPrefixType("NO_PREFIX", (byte) 1);
    public static final OutputPrefixType TINK_2 = new OutputPrefixType("TINK", (byte) 2);
    public static final OutputPrefixType CRUNCHY_2 = new OutputPrefixType("CRUNCHY", (byte) 2);
    public static final OutputPrefixType NO_PREFIX_2 = new OutputPrefixType("NO_PREFIX", (byte) 2);
    public static final OutputPrefixType TINK_3 = new OutputPrefixType("TINK", (byte) 3);
    public static final OutputPrefixType NO_PREFIX_3 = new OutputPrefixType("NO_PREFIX", (byte) 3);
    public static final Object lock = new Object();

    public final byte variantId;
    public final String prefix;

    public OutputPrefixType(Context context, SettingsMessage4 settingsMessage){
        this.variantId = 4;
        // When the settings message is enabled the label is resolved against the Context;
        // otherwise the raw label is stored unchanged.
        this.prefix = settingsMessage.isEnabled()?LabelResolver.resolve(context,settingsMessage.getLabel()):settingsMessage.getLabel();
    }

    @Override
    public String toString() {
        byte variant = this.variantId;
        String text = this.prefix;
        // Variants 0 to 3 print their label, while variant 4 and any other id fall back to
        // Object.toString, so a settings-built instance does not print its label.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                return text;
            default:
                return super.toString();
        }
    }

    public OutputPrefixType(String variant, byte varId) {
        this.variantId = varId;
        this.prefix = variant;
    }

}
