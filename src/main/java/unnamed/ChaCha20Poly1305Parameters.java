/*
 * Tink AEAD parameters for ChaCha20-Poly1305 that carry only an output-prefix variant; equality,
 * hash and text all derive from that variant.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadParameters;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParameters {

    public final com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant variant;

    public ChaCha20Poly1305Parameters(com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant other than NO_PREFIX needs a key id, since its ciphertexts carry a prefix.
        return this.variant != com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches only other instances of this class with the same variant.
        return (obj instanceof ChaCha20Poly1305Parameters) && ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatWithChar(')', "ChaCha20Poly1305 Parameters (variant: ", this.variant.toString());
    }
}
