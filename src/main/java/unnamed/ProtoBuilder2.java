/*
 * Adds no members; the constructor passes the builder to ProtoMessageBase2.
 */
package unnamed;

public final class ProtoBuilder2
    extends ProtoMessageBase2
    implements ProtoMessageAccessor {
    public ProtoBuilder2(com.google.protobuf.c builder) {
        super(builder);
    }
}
