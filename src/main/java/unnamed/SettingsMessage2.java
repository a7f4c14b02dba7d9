package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class SettingsMessage2 extends DelegateSource {
   private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
   private int bitField;
   private NestedMessage nestedMessage;
   private ByteStringValue payload;

   static {
      DelegateSource.registerDefault(SettingsMessage2.class, DEFAULT_INSTANCE);
   }

   public SettingsMessage2() {
      this.payload = ByteStringValue.EMPTY;
   }

   public static SettingsMessageBuilder newBuilder() {
      return (SettingsMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SettingsMessage2 parseFrom(ByteArrayInputStream stream, ExtensionRegistry registry) throws InvalidProtocolException {
      DelegateSource message = DelegateSource.parsePartial(DEFAULT_INSTANCE, new ProtoInputStream(stream), registry);
      DelegateSource.checkInitialized(message);
      return (SettingsMessage2)message;
   }

   public static void setNestedMessage(SettingsMessage2 message, NestedMessage nested) {
      message.nestedMessage = nested;
      message.bitField |= 1;
   }

   public static void setPayload(SettingsMessage2 message, zu6 payload) {
      Objects.requireNonNull(payload);
      message.payload = payload;
   }

   @Override
   public final Object dynamicMethod(int method) {
      method -= 1;
      if (method != 2) {
         if (method != 3) {
            if (method != 4) {
               if (method != 5) {
                  return null;
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new SettingsMessage2();
         }
      } else {
         Object[] fieldInfo = new Object[]{"", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      }
   }

   public final ByteStringValue getPayload() {
      return this.payload;
   }
}
