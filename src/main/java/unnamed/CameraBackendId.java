/*
 * Wraps a camera backend id string as a value type: equality and hash follow the wrapped string,
 * and toString prints it as CameraBackendId(value=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBackendId {
    public final String value;

    public CameraBackendId(String value) {
        this.value = value;
    }

    public static final String formatCameraBackendId(String value) {
        return StringHelper.concat("CameraBackendId(value=", value, ")");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CameraBackendId
                && Intrinsics.areEqual(this.value, ((CameraBackendId) other).value);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences value, so a null id throws NullPointerException here, while equals
        // still accepts a null id through the null-safe areEqual.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return formatCameraBackendId(this.value);
    }
}
