/*
 * A stateless singleton value: any two DefaultSettings instances compare equal and share one
 * constant hash code.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class DefaultSettings implements Kind {
    public static final DefaultSettings INSTANCE = new DefaultSettings();


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSettings)) {
            return false;
        }

        // Every comparison here is of two nulls and is always true, so any DefaultSettings
        // instance reaches true.
        if (Objects.equals(null, null) && Objects.equals(null, null)
                && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is computed over a fixed array, so it is the same for every instance, which
        // agrees with equals.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
