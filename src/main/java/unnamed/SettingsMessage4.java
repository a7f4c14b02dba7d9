package unnamed;

import java.io.InputStream;

public final class SettingsMessage4 extends MessageWithUnknownFields {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bitField0;
    private boolean enabled;
    private boolean locked;
    private int maxCount;
    private boolean muted;
    private boolean visible;
    private String label_ = "";
    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        MessageWithUnknownFields.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage4 parseFrom(InputStream stream, ExtensionSet extensions) throws InvalidMessageException {
        MessageWithUnknownFields message = MessageWithUnknownFields.parsePartialFrom(DEFAULT_INSTANCE, CodedReader.newInstance(stream), extensions);
        MessageWithUnknownFields.checkMessageInitialized(message);
        return (SettingsMessage4) message;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objects = {"", "", "", "", "", FieldVerifier.INSTANCE, "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (i2 == 3) {
            return new SettingsMessage4();
        } else {
            if (i2 != 4) {
                if (i2 != 5) {
                    return i2 != 6 ? null : MessageWithUnknownFields.getParser(SettingsMessage4.class);
                }
                return DEFAULT_INSTANCE;
            }
            return new SettingsMessage4Builder(DEFAULT_INSTANCE);
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
