/*
 * A protobuf-lite builder over the given message that relies wholly on the base builder's
 * behaviour.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProtoMessage2(GeneratedMessageLite message) {
    super(message);
  }
}
