/*
 * Protobuf-lite message with two enum fields, mode and level, stored as raw wire numbers and
 * translated by their getters. dynamicMethod serves the runtime's message-info, instance, builder,
 * default and parser requests from the single DEFAULT_INSTANCE registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueSettings extends GeneratedMessageLite {

    private static final ValueSettings DEFAULT_INSTANCE;
    private int bitField;
    private int level;
    private int mode;

    static {
        ValueSettings defaultInstance = new ValueSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ValueSettings.class, defaultInstance);
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            // The message info pairs each enum field with its EnumVerifiers entry, which lets the
            // runtime check incoming enum numbers.
            case 2:
                Object[] objects = new Object[]{
                        "", "", EnumVerifiers.modeVerifier, "", EnumVerifiers.levelVerifier
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ValueSettings();
            case 4:
                return new ValueSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getMode() {
        int value = this.mode;
        int result;
        // Stored values 0 to 4 map to 1 to 5; any other number becomes 0 and is then returned as
        // 1, so an unknown 9 reads the same as a stored 0.
        switch (value) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
            case 4:
                result = 5;
                break;
            default:
                result = 0;
                break;
        }
        return result == 0 ? 1 : result;
    }

    public final int getLevel() {
        int value = this.level;
        int result;
        // Stored values 0 to 2 map to 1 to 3, and any other number reads as 1, the same as a
        // stored 0.
        switch (value) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            default:
                result = 0;
                break;
        }
        return result == 0 ? 1 : result;
    }
}
