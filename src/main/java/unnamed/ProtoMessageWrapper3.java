package unnamed;

/**
 * Passes the message to the base class and only adds the Flow type.
 */
public final class ProtoMessageWrapper3 extends ProtoMessageBase2 implements Flow {
   public ProtoMessageWrapper3(com.google.protobuf.c message) {
      super(message);
   }
}
