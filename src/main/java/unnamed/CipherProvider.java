package unnamed;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

/** The per-thread JCE cipher of the AES copies: kind 0 AES/CTR (AesCtrCipher), kind 6 AES/GCM (AesGcmKey). */
public final class CipherProvider extends ThreadLocal<Object> {
    public final byte kind;

    public CipherProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        try {
            return EngineFactory.CIPHER.getInstance(kind == 0 ? "AES/CTR/NoPadding" : "AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
