/*
 * Wraps a raw AES key for GCM use and builds the parameter spec a cipher needs for a given IV. The
 * constructor refuses to run when the FIPS check reports BoringCrypto unavailable, then checks the
 * key length before wrapping the bytes. getParameterSpec is static and works without any key
 * instance.
 */
package unnamed;

import android.os.Build;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.Validators;

import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {
    public static final CipherProvider validator = new CipherProvider((byte) 6);
    public final SecretKeySpec keySpec;

    public AesGcmKey(byte[] key) throws InvalidAlgorithmParameterException {
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            DispatchingHandler.throwSecurityUnchecked("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        // Rejects any key length that Tink's AES size check does not accept, before the bytes are
        // kept.
        Validators.validateAesKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    public static AlgorithmParameterSpec getParameterSpec(byte[] iv) {
        int length = iv.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            Integer apiLevel;
            // Inside the outer branch this check matches as well, so apiLevel comes from
            // Build.VERSION.SDK_INT.
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                apiLevel = null;
            } else {
                apiLevel = Build.VERSION.SDK_INT;
            }
            // Android API 19 and below get a plain IV spec
            if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
                return new IvParameterSpec(iv, 0, length);
            }
        }
        // Non-Android runtimes and Android above API 19 get a GCM spec with a 128-bit (16-byte)
        // tag over the whole IV. For example, a 12-byte IV gives offset 0 and length 12.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
