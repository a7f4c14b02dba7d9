/*
 * Passes ctype to ProtoMessageBase and adds nothing of its own.
 */
package unnamed;

public final class ProtoWrapper2 extends ProtoMessageBase
    implements ProtoMarker {

  public ProtoWrapper2(com.google.protobuf.c ctype) {
    super(ctype);
  }
}
