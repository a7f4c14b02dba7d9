/*
 * Builds authentication tags as suffix bytes followed by a truncated PRF output over the data. Two
 * constructors derive the PRF, tag size and variant from a key object, and a third wraps a given
 * HmacPrf with no extra bytes. computeTag is the only operation; all four fields are fixed at
 * construction.
 */
package unnamed;

import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.util.SecretBytes;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class HmacTagger implements MacPrimitive {
  /**
   * Each tagger receives a fresh copy of this array, so no instance can change the shared static.
   */
  public static final byte[] ZERO_BYTE = new byte[] {(byte) 0};

  public final Prf mac;
  public final int tagSize;
  public final byte[] prefix;
  public final byte[] suffix;

  public HmacTagger(DerivedMacKey key) {
    DerivedMacParameters keyParameters = key.parameters;
    Prf prfInstance = PrfMacFactory.create(
        PrfKeyBuilder.build(PrfParameterBuilder.build(keyParameters.baseParameters), key.secret));
    this.mac = prfInstance;
    this.tagSize = keyParameters.tagSize;
    this.suffix = key.identifier.toByteArray();
    // Only the APPEND_ZERO variant gets a single 0x00 byte; every other variant gets an empty
    // array, and computeTag then MACs the data unchanged.
    this.prefix =
        (keyParameters.variant == AesGcmSivVariant.APPEND_ZERO) ? Arrays.copyOf(ZERO_BYTE, ZERO_BYTE.length) : new byte[0];
  }

  public HmacTagger(HmacKey key) {
    KeyParameters keyParameters = key.parameters;
    String hashName = String.valueOf(keyParameters.hashType);
    byte[] keyBytes = ((SecretBytes) key.secret.value).toByteArray();
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HMAC");
    // The algorithm name is "HMAC" joined to the hash type's string form, and the key bytes are
    // wrapped under the name "HMAC".
    this.mac = new HmacPrf("HMAC" + hashName, keySpec);
    this.tagSize = keyParameters.tagSize;
    this.suffix = key.identifier.toByteArray();
    byte[] localPrefix = (keyParameters.variant == BufferFactory.APPEND_ZERO) ? Arrays.copyOf(ZERO_BYTE, ZERO_BYTE.length) : new byte[0];
    this.prefix = localPrefix;
  }

  public HmacTagger(HmacPrf macInstance, int size) throws InvalidAlgorithmParameterException {
    this.mac = macInstance;
    this.tagSize = size;
    this.prefix = new byte[0];
    this.suffix = new byte[0];
    // Computes one tag over empty input and discards it, so any exception that call raises comes
    // out of this constructor.
    macInstance.compute(size, new byte[0]);
  }

  public final byte[] computeTag(byte[] data)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    // The stored byte goes after the data: with APPEND_ZERO, data "ab" is MACed as "ab" followed
    // by 0x00.
    byte[] preProcessed = (prefix.length > 0) ? ByteArrays.concat(data, prefix) : data;
    byte[] macValue = mac.compute(tagSize, preProcessed);
    // The identifier bytes lead the output, so a tag is identifier length plus tagSize bytes long.
    return ByteArrays.concat(suffix, macValue);
  }
}
