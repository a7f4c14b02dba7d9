package unnamed;

import java.util.Objects;

public final class ProtoSettings2 extends DelegateSource {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private String label = "";
    private ByteStringValue payload = ByteStringValue.EMPTY;
    private int typeCode;

    static {
        ProtoSettings2 protoSettings = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings;
        DelegateSource.registerDefault(ProtoSettings2.class, protoSettings);
    }

    public static void setLabel(ProtoSettings2 protoSettings, String str) {
        Objects.requireNonNull(str);
        protoSettings.label = str;
    }

    public static void setPayload(ProtoSettings2 protoSettings, ByteStringValue byteStringValue) {
        Objects.requireNonNull(byteStringValue);
        protoSettings.payload = byteStringValue;
    }

    public static void setTypeCode(ProtoSettings2 protoSettings, int i) {
        protoSettings.typeCode = i - 2;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettingsBuilder newBuilder(ProtoSettings2 prototype) {
        BuilderBase builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(prototype);
        return (ProtoSettingsBuilder) builder;
    }

    public static ProtoSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings2 parseFrom(byte[] bytes, ExtensionSet extensionSet) throws InvalidProtocolException {
        return (ProtoSettings2) DelegateSource.parseMessage(DEFAULT_INSTANCE, bytes, extensionSet);
    }

    public final ByteStringValue getPayload() {
        return this.payload;
    }

    public final int getTypeCode() {
        int code = TypeCodes.fromValue(this.typeCode);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    @Override
    public final Object dispatch(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettings2();
        }
        if (i2 == 4) {
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }
}
