package unnamed;

public final class ProtoMessage3
    extends ProtoMessage2 {
  public ProtoMessage3() {
  }
  public static final int PARSER_VERSION = 0;
  private String left_ = "";
  private ProtoList items_ = ProtoArrayList.EMPTY;

  @Override
  public final Object dispatchMethod(
      int method) {
    switch (method) {
      case 3:
        Object[] objects = { "", "", RoomConfigMessage.class };
        return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new ProtoMessage3();
      case 5:
        return new MessageDefaults(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
      default:
    }
    return null;
  }

  private static final ProtoMessage3 DEFAULT_INSTANCE;
  static {
    ProtoMessage3 defaultInstance = new ProtoMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage2.registerDefaultInstance(
        ProtoMessage3.class, defaultInstance);
  }
}
