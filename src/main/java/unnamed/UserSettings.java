/*
 * Protobuf-lite message holding a start time, a window, a sample rate and a list of long samples.
 * The runtime reaches it through dynamicMethod, and the getters read the stored fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class UserSettings extends GeneratedMessageLite {
  private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
  private int bitField0_;
  private long startTimeMicros_;
  /**
   * Defaults: a window of 1000000 microseconds and a sample rate of 1.
   */
  private long windowMicros_ = 1000000L;
  private long sampleRate_ = 1L;
  private Internal.LongList samples_ = GeneratedMessageLite.emptyLongList();

  static {
    GeneratedMessageLite.registerDefaultInstance(UserSettings.class, DEFAULT_INSTANCE);
  }

  public static UserSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Answers the message runtime's requests, selected by operation code.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    // The runtime sends codes 0 and 2 through 6, and any other code returns null.
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {"", "", "", "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new UserSettings();
      case 4:
        return new UserSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }

  public final int getSamplesCount() {
    return samples_.size();
  }

  public final long getFirstSample() {
    // Index 0 exists only when getSamplesCount() is above zero, so an empty list has no first
    // sample.
    return samples_.getLong(0);
  }

  public final long getSampleRate() {
    return sampleRate_;
  }

  public final long getStartTimeMicros() {
    return startTimeMicros_;
  }
}
