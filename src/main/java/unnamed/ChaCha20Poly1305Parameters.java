package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends mf7 {

    public final cq7 variant;

    public ChaCha20Poly1305Parameters(cq7 variant) {
        this.variant = variant;
    }

    @Override
    public final boolean a() {
        return this.variant != cq7.e;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the variant, so two instances with the same variant are
        // interchangeable as map keys.
        return (obj instanceof ChaCha20Poly1305Parameters) && ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The class object is hashed together with the variant.
        return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return MiscUtils.concat(')', "ChaCha20Poly1305 Parameters (variant: ", this.variant.b);
    }
}
