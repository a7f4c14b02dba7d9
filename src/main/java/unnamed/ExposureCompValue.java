/*
 * Immutable value giving whether exposure compensation is supported, the current index, the
 * allowed range and the step size; equality and hashing cover all four fields.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;

/**
 * An internal value representing Exposure Compensation (EV Compensation).
 */
public final class ExposureCompValue {
    public final boolean supported;
    public final int index;
    public final Range range;
    public final Rational step;

    public ExposureCompValue(boolean supported, int index, Range range, Rational step) {
        this.supported = supported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExposureCompValue)) {
            return false;
        }
        ExposureCompValue other = (ExposureCompValue) o;
        // range and step are called directly, so both must be non-null for equals and hashCode to
        // work.
        return supported == other.supported && index == other.index && range.equals(other.range) && step.equals(other.step);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, matching the order equals
        // compares them.
        int result = Boolean.hashCode(supported) * 31;
        result = HashUtils.combine(index, result, 31);
        result = (range.hashCode() + result) * 31;
        return step.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EvCompValue(supported=" + supported + ", index=" + index + ", range=" + range + ", step=" + step + ")";
    }

}
