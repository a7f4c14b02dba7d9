package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesGcmSivKey;

/**
 * Static setup for AES-GCM-SIV keys. It pairs the key class with the Aead primitive,
 * registers the proto class and describes the key type by its type URL.
 */
public abstract class TinkRegistryConfig {
   public static final KeySerializerBinding KEY_TYPE_ENTRY;
   public static final TinkKeyFactory PRIMITIVE_SET_FACTORY;
   public static final TinkKeyRegistry KEY_FORMAT_REGISTRY;
   public static final TinkKeyProtoType AES_GCM_SIV_KEY_TYPE;

   static {
      TinkKeySerializerFunction keyFactory = new TinkKeySerializerFunction((byte) 18);
      KEY_TYPE_ENTRY = new KeySerializerBinding(AesGcmSivKey.class, Aead.class, keyFactory);
      PRIMITIVE_SET_FACTORY = new TinkKeyFactory((byte) 10);
      KEY_FORMAT_REGISTRY = new TinkKeyRegistry();
      ProtoRegistry.register(AesGcmSivKeyProto.class);
      // The URL string identifies the key type. Changing it stops keys stored under this URL from
      // matching this descriptor.
      AES_GCM_SIV_KEY_TYPE = new TinkKeyProtoType(3, Aead.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
   }
}
