/*
 * Protobuf-lite message holding settings flags, two sub-messages, a string and repeated fields.
 * Its shared default instance is registered in the static block so the runtime can look it up.
 * dynamicMethod answers the runtime's requests by MethodToInvoke ordinal: initialization state,
 * message schema, new instance, builder, default instance and parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class SettingsMessage extends GeneratedMessageLite {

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
    private Internal.ProtobufList hprEnableActivators_ = emptyProtobufList();
    private Internal.ProtobufList fdDefaultBarsX_ = hprEnableActivators_;
    private Internal.IntList fdDefaultConfirmRestores_ = emptyIntList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow the protobuf-lite MethodToInvoke order; ordinal 1 and any unlisted one
        // fall through to null.
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            case 2:
                // schema: field info string and the field objects it refers to
                Object[] objArr = {"", "", "", "", "", "", "", DefaultEnumVerifier.INSTANCE, "", "", "", "", ""};
                // The schema binds the field layout to DEFAULT_INSTANCE, which the runtime uses
                // when parsing and serializing.
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser creates each new message starting from the shared default instance.
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
