/*
 * Encrypts and decrypts byte ranges with AES in counter mode, where the caller's IV fills only the
 * first ivSize bytes of the counter block. The constructor checks the FIPS compatibility setting,
 * the key length and the IV size once, then fixes the key and sizes. crypt gets a cipher from the
 * shared provider and initializes it again on every call, so an instance keeps no cipher state
 * between calls.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.Validators;

import java.security.InvalidAlgorithmParameterException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CTR mode with a configurable IV size.
 */
public final class AesCtrCipher {
  public final SecretKeySpec keySpec;
  public final int blockSize;
  public final int ivSize;

  public static final CipherProvider cipherProvider = new CipherProvider((byte) 0);

  public AesCtrCipher(final byte[] key, int ivSize) throws InvalidAlgorithmParameterException {
    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
      DispatchingHandler.throwSecurityUnchecked("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
    }
    Validators.validateAesKeySize(key.length);
    keySpec = new SecretKeySpec(key, "AES");

    // The block size is taken from the provider's cipher, so the IV bound below follows it; for
    // AES it is 16 bytes, which allows IV sizes 12 through 16.
    blockSize = ((Cipher) cipherProvider.get()).getBlockSize();
    if (ivSize < 12 || ivSize > blockSize) {
      DispatchingHandler.throwSecurityUnchecked("invalid IV size");
    }
    this.ivSize = ivSize;
  }

  /** Encrypts or decrypts {@code length} bytes of {@code pt} into {@code ct} with {@code iv}. */
  public void crypt(
          final byte[] pt, int pt_offset, int length, final byte[] ct, int ct_offset,
          final byte[] iv, final boolean encrypt) {
    try {
      Cipher cipher = (Cipher) cipherProvider.get();
      // The array is block-sized but only ivSize bytes are copied in, so with a 12-byte IV the
      // last 4 bytes stay zero and form the starting counter.
      byte[] ivBytes = new byte[blockSize];
      System.arraycopy(iv, 0, ivBytes, 0, ivSize);

      IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
      if (encrypt) {
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
      } else {
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
      }

      int outputBytes = cipher.doFinal(pt, pt_offset, length, ct, ct_offset);
      // In counter mode the output is exactly as long as the input, so any other count is reported
      // through throwSecurityUnchecked.
      if (outputBytes != length) {
        DispatchingHandler.throwSecurityUnchecked("stored output's length does not match input's length");
      }
    } catch (Throwable thrown) {
      // Any Throwable, including checked JCE exceptions, is rethrown unchanged through
      // sneakyThrow, so crypt declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception leave without wrapping; the RuntimeException
   * return type exists only so callers can write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
