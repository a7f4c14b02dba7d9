package unnamed;

public final class ProtoMessage2 extends wu1 implements ku2 {
  public ProtoMessage2(com.google.protobuf.c message) {
    super(message);
  }
}
