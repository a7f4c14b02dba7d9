package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

/**
 * Records whether {@link SurfaceOrderQuirk} is present.
 */
public final class SurfaceOrderFlag {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderFlag() {
        super();
        // Looked up once. The field keeps this answer for the object's lifetime.
        this.hasSurfaceOrderQuirk = QuirkRegistry.INSTANCE.getQuirk(SurfaceOrderQuirk.class) != null;
    }

    /**
     * Sets the flag directly, with no registry lookup.
     */
    public SurfaceOrderFlag(boolean hasSurfaceOrderQuirk) {
        this.hasSurfaceOrderQuirk = hasSurfaceOrderQuirk;
    }

}
