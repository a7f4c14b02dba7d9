package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage2 extends GeneratedMessageLite.Builder implements ku2 {
  public ProtoMessage2(GeneratedMessageLite message) {
    super(message);
  }
}
