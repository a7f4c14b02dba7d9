/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's generic requests: message info,
 * new instances, builders, the shared default instance and a parser. The static block creates that
 * default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ProtoMessage3
    extends GeneratedMessageLite {
  public ProtoMessage3() {
  }
  public static final int PARSER_VERSION = 0;
  private String left_ = "";
  private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases are the ordinal plus one, so case 1 is GET_MEMOIZED_IS_INITIALIZED, answered with 1 to
    // mean initialized. Case 2 and any unlisted value return null.
    switch (method.ordinal() + 1) {
      case 3:
        Object[] objects = { "", "", RoomConfigMessage.class };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new ProtoMessage3();
      case 5:
        return new MessageDefaults(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
      case 1:
        return (byte) 1;
      case 7:
        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      default:
    }
    return null;
  }

  private static final ProtoMessage3 DEFAULT_INSTANCE;
  static {
    ProtoMessage3 defaultInstance = new ProtoMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering the default instance lets the protobuf runtime look it up by class.
    GeneratedMessageLite.registerDefaultInstance(
        ProtoMessage3.class, defaultInstance);
  }
}
