/*
 * Protobuf lite message with a name, two flags and a priority, where bits of bitField record which
 * fields were set. The runtime reaches construction, builders, the default instance and the parser
 * through dynamicMethod, and the static block registers the shared default instance for this
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class ConfigMessage2 extends GeneratedMessageLite {

    private static final ConfigMessage2 defaultInstance;
    /**
     * Bit 1 is set by setName; bits 2, 4 and 8 back hasEnabled, hasPinned and hasPriority.
     */
    private int bitField;
    private String name = "";
    private boolean enabled;
    private boolean pinned;
    private int priority;

    public final String getName() {
        return name;
    }

    public final boolean hasEnabled() {
        return (bitField & 2) != 0;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean hasPinned() {
        return (bitField & 4) != 0;
    }

    public final boolean getPinned() {
        return pinned;
    }

    public final boolean hasPriority() {
        return (bitField & 8) != 0;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        bitField |= 1;
        name = value;
    }

    /**
     * Cases follow the MethodToInvoke ordinal: 0 reports the message as initialized with 1, 2
     * builds schema info from the default instance, 3 a new instance, 4 a builder, 5 the default
     * instance, 6 a parser based on it.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default:
                return null;
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[] {
                    "", "", "", "", ""
                });
            case 0:
                return (byte) 1;
            case 1:
                return null;
        }
    }

    static {
        defaultInstance = new ConfigMessage2();
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }
}
