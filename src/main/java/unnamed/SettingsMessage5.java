package unnamed;

import java.util.Objects;

public final class SettingsMessage5 extends DelegateSource {
    public static final int TAG_NUMBER;
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private ByteStringValue payload;

    static {
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        DEFAULT_INSTANCE = settingsMessage5;
        TAG_NUMBER = 0;
        DelegateSource.registerDefaultInstance(SettingsMessage5.class, settingsMessage5);
    }

    public SettingsMessage5() {
        ByteStringValue empty = ByteStringValue.EMPTY;
        this.payload = empty;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static SettingsMessage5 parseFrom(ByteStringValue bytes, ExtensionRegistry registry) throws InvalidProtocolException {
        return (SettingsMessage5) DelegateSource.parsePartialFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setPayload(SettingsMessage5 settingsMessage5, LiteralByteString payload) {
        Objects.requireNonNull(payload);
        settingsMessage5.payload = payload;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsMessage5();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteStringValue getPayload() {
        return this.payload;
    }
}
