/*
 * Builds, once at class load, the shared key managers and type descriptors for ECIES-AEAD-HKDF
 * private and public keys. Each KeyManager pairs a local proto class with the matching Tink proto
 * message class and a factory built from a byte argument. Each constants class is registered with
 * MessageFactory before its type info is created with its type URL.
 */
package unnamed;

import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.KeyManager;

public abstract class EciesKeyTemplates {
    public static final KeyManager privateKeyManager;
    public static final KeyManager publicKeyManager;
    public static final PrivateKeyTypeInfo privateKeyType;
    public static final PublicKeyTypeInfo publicKeyType;
    public static final KeyFormatInfo keyFormat;

    static {
        Class<EciesPrivateKeyProto> privateProtoClass = EciesPrivateKeyProto.class;
        Class<EciesAeadHkdfPrivateKey> privateKeyClass = EciesAeadHkdfPrivateKey.class;
        // The private and public factories are different classes built from the same byte
        // argument.
        ConfigHelper privateKeyFactory = new ConfigHelper((byte)21);
        privateKeyManager = new KeyManager(privateProtoClass, privateKeyClass, privateKeyFactory);

        Class<EciesPublicKeyProto> publicProtoClass = EciesPublicKeyProto.class;
        Class<EciesAeadHkdfPublicKey> publicKeyClass = EciesAeadHkdfPublicKey.class;
        StableIdPolicy publicKeyFactory = new StableIdPolicy((byte)21);
        publicKeyManager = new KeyManager(publicProtoClass, publicKeyClass, publicKeyFactory);

        // Reading the field makes sure the class is initialized before it is registered.
        int privateKeyVersion = EciesPrivateKeyConstants.VERSION;
        MessageFactory.register(EciesPrivateKeyConstants.class);
        privateKeyType = new PrivateKeyTypeInfo(4, EciesAeadHkdfPrivateKey.class, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        // Same read-then-register order as above, for the public-key constants.
        int publicKeyVersion = EciesPublicKeyConstants.VERSION;
        MessageFactory.register(EciesPublicKeyConstants.class);
        publicKeyType = new PublicKeyTypeInfo(5, EciesAeadHkdfPublicKey.class, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
        keyFormat = new KeyFormatInfo((byte)17);
    }
}
