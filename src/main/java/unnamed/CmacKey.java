package unnamed;

/** Stands for Tink's AesCmacKey, the key type its serializer is registered under. */
public abstract class CmacKey {
}
