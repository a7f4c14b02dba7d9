package unnamed;

public final class PlainStringMessage extends MessageWithUnknownFields {
    private static final PlainStringMessage DEFAULT_INSTANCE = new PlainStringMessage();
    private int bitField0;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        MessageWithUnknownFields.registerDefault(PlainStringMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1) {
            case 2: {
                return new MessageSchemaInfo(PlainStringMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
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
                return MessageWithUnknownFields.parserFor(PlainStringMessage.class);
            }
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
        bitField0 |= 1;
        this.firstValue_ = value;
    }

    public final void setSecondValue(String value) {
        bitField0 |= 2;
        this.secondValue_ = value;
    }
}
