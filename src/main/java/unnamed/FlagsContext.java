/*
 * Value pair of an Android Context and an optional Supplier of overrides. equals and hashCode
 * cover both fields, so equal pairs can serve as map keys.
 */
package unnamed;

import java.util.function.Supplier;
import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final Supplier hermeticFileOverrides;

    public FlagsContext(Context context, Supplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) obj;
            // context is dereferenced directly, so it must be non-null. A null
            // hermeticFileOverrides matches only another null.
            if (this.context.equals(other.context)) {
                Supplier otherOverrides = other.hermeticFileOverrides;
                if (this.hermeticFileOverrides == null) {
                    return otherOverrides == null;
                }
                return this.hermeticFileOverrides.equals(otherOverrides);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 1, so with a null supplier it is (1*1000003 ^ contextHash)*1000003
        // ^ 0.
        int h = 1;
        h = h * 1000003 ^ this.context.hashCode();
        h = h * 1000003 ^ (this.hermeticFileOverrides == null ? 0 : this.hermeticFileOverrides.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        return "FlagsContext{"
                + "context=" + this.context.toString()
                + ", hermeticFileOverrides=" + this.hermeticFileOverrides
                + "}";
    }
}
