/*
 * Builds, once at class load, the static pieces for an XChaCha20Poly1305 key: a serializer
 * binding, the proto type under its type URL, a registry and a factory.
 */
package unnamed;

public abstract class TinkKeyTemplates2 {
  public static final KeySerializerBinding KEY_SERIALIZER;
  public static final TinkKeyProtoType KEY_PROTO_TYPE;
  public static final TinkKeyRegistry KEY_REGISTRY;
  public static final TinkKeyFactory KEY_FACTORY;

  static {
    TinkKeySerializerFunction serializerFunction = new TinkKeySerializerFunction((byte) 19);
    KEY_SERIALIZER = new KeySerializerBinding(TinkKeyFormat.class, TinkKey.class, serializerFunction);
    ProtoRegistry.register(TinkKeyProto.class);
    KEY_PROTO_TYPE = new TinkKeyProtoType(3, TinkKey.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
    KEY_REGISTRY = new TinkKeyRegistry();
    KEY_FACTORY = new TinkKeyFactory((byte) 15);
  }
}
