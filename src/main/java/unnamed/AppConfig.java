package unnamed;

import java.util.Objects;

public final class AppConfig extends ko6 {
  private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
  private int bitField0_;
  private boolean enabled_;
  private long timestamp_;
  private String name_ = "";
  private ln6 payload_ = ln6.b;
  private String label_ = "";
  private bp6 item_ = dq6.e;
  private bp6 tag_ = dq6.e;

  static {
    ko6.o(AppConfig.class, DEFAULT_INSTANCE);
  }

  public static fu8 newBuilder() {
    return (fu8) DEFAULT_INSTANCE.j();
  }

  public void setName(String value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000001;
    name_ = value;
  }

  public void setPayload(kn6 value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000002;
    payload_ = value;
  }

  public void setLabel(String value) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000004;
    label_ = value;
  }

  public void addItem(ru8 value) {
    bp6 items = item_;
    // Make sure the list is mutable before making any changes.
    if (!((cn6) items).a) {
      items = s17.k(items);
      item_ = items;
    }
    items.add(value);
  }

  public void addTag(String value) {
    Objects.requireNonNull(value);
    bp6 tags = tag_;
    // Make sure the list is mutable before making any changes.
    if (!((cn6) tags).a) {
      tags = s17.k(tags);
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
  public final Object s(int method) {
    // The generated-message operation is selected by method - 1.
    switch (method - 1) {
      case 2: {
        Object[] objects =
            {
              "",
              "",
              "",
              "",
              "",
              ru8.class,
              "",
              "",
              "",
            };
        String info =
            "";
        return new eq6(
            DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new AppConfig();
      }
      case 4: {
        return new fu8(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Class prototype = AppConfig.class;

        return ko6
            .m(prototype);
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

  public ln6 getPayload() {
    return payload_;
  }

  public String getLabel() {
    return label_;
  }

  public bp6 getItemList() {
    return item_;
  }

  public long getTimestamp() {
    return timestamp_;
  }
}
