/*
 * A protobuf-lite message with a label and a single value slot. Each setter stores one long,
 * boolean, double, String or ByteString in the shared Object field and records its kind in
 * valueCase_. Each getter checks that case and returns a type default when another case or none is
 * set, so a mismatch never throws. dynamicMethod answers the protobuf runtime's requests, and
 * every builder and parser derives from DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessageLite {
    private static final ValueMessage DEFAULT_INSTANCE;
    /**
     * Bit 0 is set by setLabel; no other bit is used here.
     */
    private int bitField;
    private Object value;
    /**
     * 0 means no value; 1 to 5 correspond to setNumber, setFlag, setRatio, setText and setData.
     */
    private int valueCase_ = 0;
    private String label_ = "";

    static {
        // Created and registered once at class load; newBuilder, the builder and the parser all
        // start from this instance.
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String str) {
        // Null is rejected before any state changes, so a failed call leaves both the label and
        // its bit untouched.
        Objects.requireNonNull(str);
        this.bitField |= 1;
        this.label_ = str;
    }

    public final void setNumber(long j) {
        // Each setter replaces both value and case, discarding the previous kind. For example,
        // setNumber(5) followed by setFlag(true) makes getNumber() return 0.
        this.valueCase_ = 1;
        this.value = Long.valueOf(j);
    }

    public final void setFlag(boolean z) {
        this.valueCase_ = 2;
        this.value = Boolean.valueOf(z);
    }

    public final void setRatio(double d2) {
        this.valueCase_ = 3;
        this.value = Double.valueOf(d2);
    }

    public final void setText(String str) {
        Objects.requireNonNull(str);
        this.valueCase_ = 4;
        this.value = str;
    }

    public final void setData(ByteString messageHolder) {
        Objects.requireNonNull(messageHolder);
        this.valueCase_ = 5;
        this.value = messageHolder;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns byte 1, 2 returns message info, 3 a new instance, 4 a builder, 5 the
        // default instance, and 6 a parser; any other ordinal returns null.
        int i2 = method.ordinal();
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ValueMessage();
        }
        if (i2 == 4) {
            return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        }
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    // Returns the case of the stored value; 6 means no value is set.
    public final int getValueCase() {
        // Internal 0 becomes 6, values 1 to 5 pass through unchanged, and anything else becomes 0.
        int i = this.valueCase_;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return i != 5 ? 0 : 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 6;
    }

    public final long getNumber() {
        // A stored value is returned only when its case matches; otherwise each getter falls back
        // to 0L, false, 0.0, "" or ByteString.EMPTY.
        if (this.valueCase_ == 1) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getFlag() {
        if (this.valueCase_ == 2) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getRatio() {
        if (this.valueCase_ == 3) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getText() {
        if (this.valueCase_ == 4) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteString getData() {
        if (this.valueCase_ == 5) {
            return (ByteString) this.value;
        }
        return ByteString.EMPTY;
    }
}
