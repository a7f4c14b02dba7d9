package unnamed;

/**
 * Adds no state or behaviour and pairs ProtoMessageBase2 with the MessageSource type.
 */
public final class ProtoBackedWrapper extends ProtoMessageBase2 implements MessageSource {
  public ProtoBackedWrapper(com.google.protobuf.c proto) {
    super(proto);
  }

}
