/*
 * Holds whether the device has SurfaceOrderQuirk. The no-argument constructor asks DeviceQuirks
 * once, and the other constructor takes the answer directly.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

/**
 * Records whether {@link SurfaceOrderQuirk} is present.
 */
public final class SurfaceOrderFlag {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderFlag() {
        super();
        this.hasSurfaceOrderQuirk = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }

    public SurfaceOrderFlag(boolean hasSurfaceOrderQuirk) {
        this.hasSurfaceOrderQuirk = hasSurfaceOrderQuirk;
    }

}
