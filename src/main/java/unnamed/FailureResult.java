/*
 * Wraps a Throwable as a serializable failure value whose equality, hash and text all follow the
 * wrapped throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FailureResult) {
            Throwable t = ((FailureResult) o).throwable;
            // Intrinsics.areEqual checks for null before calling equals, so two wrappers of the
            // same throwable are equal.
            return Intrinsics.areEqual((Object) this.throwable, (Object) t);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.throwable + ")";
    }
}
