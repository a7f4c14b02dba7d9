package unnamed;

import java.util.Objects;

public final class ValueMessage extends MessageWithUnknownFields {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField;
    private Object value;
    private int valueCase_ = 0;
    private String label_ = "";

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        MessageWithUnknownFields.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String str) {
        Objects.requireNonNull(str);
        this.bitField |= 1;
        this.label_ = str;
    }

    public final void setNumber(long j) {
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

    public final void setData(MessageHolder messageHolder) {
        Objects.requireNonNull(messageHolder);
        this.valueCase_ = 5;
        this.value = messageHolder;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ValueMessage();
        }
        if (i2 == 4) {
            return new ValueMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            return MessageWithUnknownFields.parserFor(ValueMessage.class);
        }
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    // Returns the case of the stored value; 6 means no value is set.
    public final int getValueCase() {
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

    public final ByteSequence getData() {
        if (this.valueCase_ == 5) {
            return (ByteSequence) this.value;
        }
        return ByteSequence.EMPTY;
    }
}
