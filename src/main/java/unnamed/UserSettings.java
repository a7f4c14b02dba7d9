package unnamed;

public final class UserSettings extends LiteMessage {
  private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
  private int bitField0_;
  private long startTimeMicros_;
  private long windowMicros_ = 1000000L;
  private long sampleRate_ = 1L;
  private ProtoLongList samples_ = PackedLongList.EMPTY;

  static {
    LiteMessage.registerDefaultInstance(UserSettings.class, DEFAULT_INSTANCE);
  }

  public static UserSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Answers the message runtime's requests, selected by operation code.
  @Override
  public final Object dynamicMethod(int method, LiteMessage other) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {"", "", "", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new UserSettings();
      case 4:
        return new UserSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getSamplesCount() {
    return samples_.size();
  }

  public final long getFirstSample() {
    return ((PackedLongList) samples_).getLong(0);
  }

  public final long getSampleRate() {
    return sampleRate_;
  }

  public final long getStartTimeMicros() {
    return startTimeMicros_;
  }
}
