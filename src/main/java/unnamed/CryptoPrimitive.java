package unnamed;

// Stands for Tink's primitive as its factories return it (an AEAD or MAC built from a key); nothing calls a member of it here.
public interface CryptoPrimitive {
}
