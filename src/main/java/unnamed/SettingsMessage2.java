/*
 * Protobuf-lite message with an optional nested message, tracked by bit 1 of bitField, and a
 * ByteString payload that starts empty. The static setters change a message directly.
 * dynamicMethod answers the runtime's requests for parsing, building and default instances from
 * the single DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class SettingsMessage2 extends GeneratedMessageLite {
   private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
   private int bitField;
   private NestedMessage nestedMessage;
   private ByteString payload;

   static {
      GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
   }

   public SettingsMessage2() {
      this.payload = ByteString.EMPTY;
   }

   public static SettingsMessageBuilder newBuilder() {
      return (SettingsMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SettingsMessage2 parseFrom(ByteArrayInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static void setNestedMessage(SettingsMessage2 message, NestedMessage nested) {
      message.nestedMessage = nested;
      // Setting bit 1 marks the nested message as present; the payload setter keeps no presence
      // bit and rejects null.
      message.bitField |= 1;
   }

   public static void setPayload(SettingsMessage2 message, ByteString payload) {
      Objects.requireNonNull(payload);
      message.payload = payload;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports memoized initialization as
      // 1, 2 builds message info, 3 creates a mutable instance, 4 a builder, 5 returns the default
      // instance and 6 a parser. Any other ordinal yields null.
      int method = methodToInvoke.ordinal();
      if (method != 2) {
         if (method != 3) {
            if (method != 4) {
               if (method != 5) {
                  if (method == 0) {
                     return (byte) 1;
                  }
                  if (method == 6) {
                     return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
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
         return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      }
   }

   public final ByteString getPayload() {
      return this.payload;
   }
}
