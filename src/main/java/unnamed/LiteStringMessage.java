/*
 * Protobuf-lite message with a text string and its byte form, both starting empty. The runtime
 * reaches everything through dynamicMethod, keyed on the MethodToInvoke ordinal, and the default
 * instance is registered once at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

public final class LiteStringMessage extends GeneratedMessageLite {
   private static final LiteStringMessage DEFAULT_INSTANCE = new LiteStringMessage();
   private String text_ = "";
   private ByteString textBytes_ = ByteString.EMPTY;

   static {
      GeneratedMessageLite.registerDefaultInstance(LiteStringMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         // Ordinal 0 asks for the memoized is-initialized value; returning 1 reports the message
         // as initialized.
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LiteStringMessage();
      case 4:
         return new DefaultInstanceProvider(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      }
   }
}
