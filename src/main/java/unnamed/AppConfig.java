/*
 * Holds the fields of a protobuf-lite message and lets setters and adders change them in place.
 * Each scalar setter stores its value and sets its own bit in bitField0_: name 0x1, payload 0x2,
 * label 0x4, enabled 0x8 and timestamp 0x10. hasPayload reads one of those bits. The two repeated
 * fields start from emptyProtobufList() and are copied before the first add whenever they are not
 * modifiable. The protobuf runtime calls dynamicMethod, by operation ordinal, to get instances,
 * builders, the parser and the message schema.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Objects;

public final class AppConfig extends GeneratedMessageLite {
  /**
   * Shared default instance. The static block registers it under this class, and newBuilder, the
   * parser and ordinal 5 all reuse it.
   */
  private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
  private int bitField0_;
  private boolean enabled_;
  private long timestamp_;
  private String name_ = "";
  private ByteString payload_ = ByteString.EMPTY;
  private String label_ = "";
  private Internal.ProtobufList item_ = emptyProtobufList();
  private Internal.ProtobufList tag_ = emptyProtobufList();

  static {
    GeneratedMessageLite.registerDefaultInstance(AppConfig.class, DEFAULT_INSTANCE);
  }

  public static AppConfigBuilder newBuilder() {
    // createBuilder gets its builder through dynamicMethod, and the ordinal 4 branch returns an
    // AppConfigBuilder seeded with DEFAULT_INSTANCE, so this cast holds.
    return (AppConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public void setName(String value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000001;
    name_ = value;
  }

  public void setPayload(ByteString value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000002;
    payload_ = value;
  }

  public void setLabel(String value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000004;
    label_ = value;
  }

  public void addItem(AppConfigItem value) {
    Internal.ProtobufList items = item_;
    // Make sure the list is mutable before making any changes.
    if (!items.isModifiable()) {
      items = mutableCopy(items);
      // Storing the copy back in item_ means later adds reuse it instead of copying again.
      item_ = items;
    }
    items.add(value);
  }

  public void addTag(String value) {
    Objects.requireNonNull(value);
    Internal.ProtobufList tags = tag_;
    // Make sure the list is mutable before making any changes.
    if (!tags.isModifiable()) {
      tags = mutableCopy(tags);
      tag_ = tags;
    }
    tags.add(value);
  }

  public void setEnabled(boolean value) {
    bitField0_ |= 0x00000008;
    enabled_ = value;
  }

  public void setTimestamp(long value) {
    bitField0_ |= 0x00000010;
    timestamp_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // The generated-message operation is selected by its ordinal.
    switch (method.ordinal()) {
      // Ordinal 0 answers byte 1, ordinal 3 a fresh empty message, 4 a builder, 5 the shared
      // default and 6 a parser. Ordinal 1 and any unlisted ordinal fall to default and get null.
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects =
            {
              "",
              "",
              "",
              "",
              "",
              AppConfigItem.class,
              "",
              "",
              "",
            };
        String info =
            "";
        return newMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new AppConfig();
      }
      case 4: {
        return new AppConfigBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      }
      default: {
        return null;
      }
    }
  }

  public String getName() {
    return name_;
  }

  public boolean hasPayload() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public ByteString getPayload() {
    return payload_;
  }

  public String getLabel() {
    return label_;
  }

  public Internal.ProtobufList getItemList() {
    return item_;
  }

  public long getTimestamp() {
    return timestamp_;
  }
}
