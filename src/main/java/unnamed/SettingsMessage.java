package unnamed;

public final class SettingsMessage extends MessageWithUnknownFields {

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0_;
    private boolean isCampaignAllowed_;
    private ConfigEntry eliminatedTimeComposable_;
    private boolean hasSlotBooking_;
    private boolean isSurveyAllowed_;
    private ConfigDetails yielded_;
    private boolean isQuestionAllowed_;
    private ByteString unknownFields_ = ByteString.EMPTY;
    private String attchmentsText_ = "";
    private ProtoList hprEnableActivators_ = ProtoLists.EMPTY;
    private ProtoList fdDefaultBarsX_ = hprEnableActivators_;
    private IntProtoList fdDefaultConfirmRestores_ = IntArrayProtoList.EMPTY;

    static {
        MessageWithUnknownFields.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 2:
                // schema: field info string and the field objects it refers to
                Object[] objArr = {"", "", "", "", "", "", "", DefaultEnumVerifier.INSTANCE, "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageWithUnknownFields.parserFor(SettingsMessage.class);
            default:
                return null;
        }
    }
}
