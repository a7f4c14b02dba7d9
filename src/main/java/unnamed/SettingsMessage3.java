/*
 * Protobuf lite message with a name string and three int fields, created through SettingsBuilder
 * starting from the shared default instance. The static setters write fields directly on a given
 * message. Two of them take a code offset by two: they reject 1 and store the code minus 2.
 * dynamicMethod answers the protobuf runtime's requests for initialization state, message info,
 * new instances, builders, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class SettingsMessage3 extends GeneratedMessageLite {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private String name_ = "";
    private int retryPolicy_;
    private int rtrId_;
    private int statusCode_;

    static {
        // The default instance is registered with GeneratedMessageLite when the class loads, so
        // builders and parsers can start from it.
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSessionId(SettingsMessage3 settingsMessage3, int i) {
        settingsMessage3.rtrId_ = i;
    }

    public static void setName(SettingsMessage3 settingsMessage3, String str) {
        // A null name throws NullPointerException instead of being stored.
        Objects.requireNonNull(str);
        settingsMessage3.name_ = str;
    }

    public static void setStatusCode(SettingsMessage3 settingsMessage3, int i) {
        // Codes are shifted down by two, e.g. 4 is stored as 2; a code of 1 goes to
        // EnumChecks.unrecognizedValue instead of being stored.
        if (i == 1) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        settingsMessage3.statusCode_ = i - 2;
    }

    public static void setRetryPolicy(SettingsMessage3 settingsMessage3, int i) {
        if (i == 1) {
            EnumChecks.unrecognizedValue();
            throw null;
        }
        settingsMessage3.retryPolicy_ = i - 2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The cases follow MethodToInvoke's ordinal order. Ordinal 0 reports the message as
        // initialized with byte 1. Ordinals 3 and 4 create a fresh message and a builder, and 5
        // and 6 return the shared default instance and a parser built on it.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                SettingsMessage3 settingsMessage3 = DEFAULT_INSTANCE;
                return newMessageInfo(settingsMessage3, "", objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
