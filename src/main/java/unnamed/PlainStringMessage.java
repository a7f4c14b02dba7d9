/*
 * A protobuf-lite message with two string fields that default to empty. dynamicMethod serves the
 * runtime's requests by MethodToInvoke ordinal. The setters record field presence in bitField0:
 * bit 1 for the first value and bit 2 for the second.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainStringMessage extends GeneratedMessageLite {
    /**
     * The shared default instance is registered in the static block so the lite runtime can look
     * it up by class.
     */
    private static final PlainStringMessage DEFAULT_INSTANCE = new PlainStringMessage();
    private int bitField0;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlainStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // In protobuf-lite order, these ordinals are: 0 for the memoized is-initialized flag, 2
        // for message info, 3 for a new instance, 4 for a builder, 5 for the default instance and
        // 6 for a parser.
        switch(method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return newMessageInfo(PlainStringMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new PlainStringMessage();
            }
            case 4: {
                return new PlainStringMessageBuilder(PlainStringMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return PlainStringMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
            // Ordinal 1, which sets the memoized flag, and any other ordinal return null.
            default: {
                return null;
            }
        }
    }

    public final String getFirstValue() {
        return firstValue_;
    }

    public final String getSecondValue() {
        return secondValue_;
    }

    public final void setFirstValue(String value) {
        // Setting both values leaves bitField0 at 3.
        bitField0 |= 1;
        this.firstValue_ = value;
    }

    public final void setSecondValue(String value) {
        bitField0 |= 2;
        this.secondValue_ = value;
    }
}
