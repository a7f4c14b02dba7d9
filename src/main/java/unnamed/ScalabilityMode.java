/*
 * Value type for a video scalability mode, made of a spatial number, a temporal number and a
 * suffix. equals, hashCode and toString all use these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.Objects;

public final class ScalabilityMode {
    public final int spatial;
    public final int temporal;
    public final String suffix;

    public static final ScalabilityModeCompanion Companion = new ScalabilityModeCompanion();

    /**
     * Matches mode names such as L1T3 or L3T3_KEY. Group 1 is the spatial digit, group 2 is the
     * temporal digit, and group 3 is the optional h, _KEY or _KEY_SHIFT suffix. Each number is a
     * single digit, so L10T1 does not match as a whole.
     */
    public static final Regex LAYER_PATTERN = new Regex("L(\\d)T(\\d)(h|_KEY|_KEY_SHIFT)?");

    public ScalabilityMode(int spatial, int temporal, String suffix) {
        // suffix may not be null, so a mode without a suffix needs some non-null value here.
        Objects.requireNonNull(suffix);
        this.spatial = spatial;
        this.temporal = temporal;
        this.suffix = suffix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScalabilityMode)) {
            return false;
        }
        ScalabilityMode scalabilityMode = (ScalabilityMode) obj;
        return this.spatial == scalabilityMode.spatial && this.temporal == scalabilityMode.temporal && Intrinsics.areEqual(this.suffix, scalabilityMode.suffix);
    }

    @Override
    public int hashCode() {
        return this.suffix.hashCode() + HashUtil.combine(this.temporal, Integer.hashCode(this.spatial) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScalabilityMode(spatial=");
        sb.append(this.spatial);
        sb.append(", temporal=");
        sb.append(this.temporal);
        sb.append(", suffix=");
        return StringUtils2.appendClosing(sb, this.suffix, ')');
    }
}
