/*
 * Protobuf-lite message with an id, an enabled flag and two ProtoMessage4 fields, whose presence
 * is tracked in bitField. Setters store the value and set its bit, has methods test the bit, and
 * getters for message fields fall back to a default instance. dynamicMethod is the runtime's entry
 * for building, parsing and default lookups, all served from the single DEFAULT_INSTANCE
 * registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class ConfigMessage3 extends GeneratedMessageLite {
    public static RequestWrapper newBuilder() {
        return (RequestWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for id, 2 for first, 4 for second, 8 for enabled; after setId and
     * setEnabled it holds 9.
     */
    private int bitField;
    private boolean enabled;
    private int id;
    private ProtoMessage4 first;
    private ProtoMessage4 second;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    public final boolean hasId() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasSecond() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final void setId(int value) {
        this.bitField |= 1;
        this.id = value;
    }

    public final void setFirst(ProtoMessage4 first) {
        this.first = first;
        this.bitField |= 2;
    }

    public final void setSecond(ProtoMessage4 value) {
        // A null argument throws here, before either the field or its bit changes.
        Objects.requireNonNull(value);
        this.second = value;
        this.bitField |= 4;
    }

    public final void setEnabled(boolean value) {
        this.bitField |= 8;
        this.enabled = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports the message as
        // initialized with byte 1, 2 builds the message info, 3 makes a new instance, 4 a builder,
        // 5 returns the default instance and 6 a parser; any other ordinal gets null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new RequestWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getId() {
        return this.id;
    }

    public final ProtoMessage4 getFirst() {
        ProtoMessage4 first = this.first;
        // An unset message field reads as ProtoMessage4's default instance rather than null, so
        // callers need no null check.
        return first == null ? ProtoMessage4.getDefaultInstance() : first;
    }

    public final ProtoMessage4 getSecond() {
        ProtoMessage4 second = this.second;
        return second == null ? ProtoMessage4.getDefaultInstance() : second;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
