package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf-lite message whose default instance is built and registered with GeneratedMessageLite
 * when the class loads; dynamicMethod answers the runtime's requests by MethodToInvoke ordinal.
 */
public final class ProtoMessage extends GeneratedMessageLite {
  private static final ProtoMessage DEFAULT_INSTANCE;

  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
  }

  private boolean enabled;

  private UserSettings nested;

  private int bitField;

  private String name = "";

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    return switch (methodToInvoke.ordinal()) {
      // In the library's enum order, 0 reports the message as initialized, 2 builds message info,
      // 3 gives a new instance, 5 the default instance and 6 a parser built on it.
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3 -> new ProtoMessage();
      case 4 -> new DefaultInstanceProvider(DEFAULT_INSTANCE);
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      default -> null;
    };
  }
}
