/*
 * Protobuf-lite builder over a given message that also implements Flow and adds no behaviour of
 * its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper3 extends GeneratedMessageLite.Builder implements Flow {
   public ProtoMessageWrapper3(GeneratedMessageLite message) {
      super(message);
   }
}
