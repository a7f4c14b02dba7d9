package unnamed;

public final class ProtoMessage extends LiteMessage {
  private static final ProtoMessage DEFAULT_INSTANCE;

  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
  }

  private boolean enabled;

  private UserSettings nested;

  private int bitField;

  private String name = "";

  @Override
  public final Object dynamicMethod(int n, LiteMessage method) {
    return switch (n - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3 -> new ProtoMessage();
      case 4 -> new DefaultInstanceProvider(DEFAULT_INSTANCE);
      case 5 -> DEFAULT_INSTANCE;
      default -> null;
    };
  }
}
