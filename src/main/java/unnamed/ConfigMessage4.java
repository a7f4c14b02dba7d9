package unnamed;

public final class ConfigMessage4 extends MessageWithUnknownFields {
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    private int zzb;
    private ValueMessage zzd;
    private SettingsMessage zze;

    static {
        MessageWithUnknownFields.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage4 parseFrom(byte[] bytes, LazySingleton registry) {
        return (ConfigMessage4) parsePartialFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ConfigMessage4Builder newBuilder() {
        return (ConfigMessage4Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return getDefaultInstanceOf(ConfigMessage4.class);
            default:
                return null;
        }
    }

    public final ValueMessage getFirstField() {
        return this.zzd == null ? ValueMessage.getDefaultInstance() : this.zzd;
    }

    public final SettingsMessage getSecondField() {
        return this.zze == null ? SettingsMessage.getDefaultInstance() : this.zze;
    }

    public final void setFirstField(ValueMessage valueMessage) {
        this.zzd = valueMessage;
        this.zzb |= 1;
    }
}
