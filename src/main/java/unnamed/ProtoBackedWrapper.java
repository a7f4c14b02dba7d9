package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behaviour and pairs GeneratedMessageLite.Builder with the MessageSource type.
 */
public final class ProtoBackedWrapper extends GeneratedMessageLite.Builder implements MessageSource {
  public ProtoBackedWrapper(GeneratedMessageLite proto) {
    super(proto);
  }

}
