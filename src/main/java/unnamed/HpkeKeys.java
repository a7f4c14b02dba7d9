/*
 * Holds six static bindings used with Tink HPKE keys. Three map a Java key or parameters class to
 * a function object, and three map a Tink type URL to one.
 */
package unnamed;

public abstract class HpkeKeys {
    public static final KeyClassBinding parametersManager;
    public static final KeyTypeBinding parametersType;
    public static final PrivateKeyParser privateKeyType;
    public static final PrivateKeyManager privateKeyManager;
    public static final KeyTypeBinding publicKeyType;
    public static final KeyClassBinding publicKeyManager;

    static {
        // All six are built once, when the class first loads, and each function object is
        // constructed with the same tag 21.
        privateKeyManager = new PrivateKeyManager(PrivateKeyData.class, new PrivateKeyFunction((byte) 21));
        privateKeyType = new PrivateKeyParser("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new RightValue((byte) 21));
        publicKeyManager = new KeyClassBinding(PublicKeyData.class, new PublicKeyFunction((byte) 21));
        publicKeyType = new KeyTypeBinding("type.googleapis.com/google.crypto.tink.HpkePublicKey", new PublicKeyParseFunction((byte) 21));
        parametersManager = new KeyClassBinding(KeyParametersData.class, new ParametersFunction((byte) 21));
        parametersType = new KeyTypeBinding("type.googleapis.com/google.crypto.tink.HpkePrivateKey", new TypeTag((byte) 21));
    }
}
