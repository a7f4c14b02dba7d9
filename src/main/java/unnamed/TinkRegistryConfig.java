package unnamed;

/**
 * Static setup for AES-GCM-SIV keys. It pairs the key class with the AeadCipher primitive,
 * registers the proto class and describes the key type by its type URL.
 */
public abstract class TinkRegistryConfig {
   public static final KeyTypeEntry KEY_TYPE_ENTRY;
   public static final SwitchFactory PRIMITIVE_SET_FACTORY;
   public static final KeyFormatRegistry KEY_FORMAT_REGISTRY;
   public static final KeyTypeDescriptor AES_GCM_SIV_KEY_TYPE;

   static {
      Class<AesGcmSivKeyObject> keyClass = AesGcmSivKeyObject.class;
      Class<AeadCipher> primitiveClass = AeadCipher.class;
      SwitchFunction keyFactory = new SwitchFunction((byte) 18);
      KEY_TYPE_ENTRY = new KeyTypeEntry(keyClass, primitiveClass, keyFactory);
      PRIMITIVE_SET_FACTORY = new SwitchFactory((byte) 10);
      KEY_FORMAT_REGISTRY = new KeyFormatRegistry();
      // Reading the static field initializes the proto class before it is registered.
      int typeTag = AesGcmSivKeyProto.TYPE_TAG;
      ProtoRegistry.register(AesGcmSivKeyProto.class);
      // The URL string identifies the key type. Changing it stops keys stored under this URL from
      // matching this descriptor.
      AES_GCM_SIV_KEY_TYPE = new KeyTypeDescriptor(3, AeadCipher.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
   }
}
