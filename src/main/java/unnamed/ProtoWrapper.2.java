package unnamed;

/**
 * Adds no members; the constructor only forwards its argument to ProtoMessageBase.
 */
public final class ProtoWrapper extends ProtoMessageBase
    implements ProtoMarker {

  public ProtoWrapper(com.google.protobuf.c ctype) {
    super(ctype);
  }
}
