/*
 * Decides per quirk class whether a workaround applies, from a default flag and two override sets,
 * with value equality over all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet hashSet, HashSet hashSet2) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // Null sets become the empty set; others are copied, so later changes to the caller's sets
        // do not reach this object.
        this.forceEnabledQuirks = hashSet == null ? Collections.EMPTY_SET : new HashSet(hashSet);
        this.forceDisabledQuirks = hashSet2 == null ? Collections.EMPTY_SET : new HashSet(hashSet2);
    }

    public final boolean shouldEnableQuirk(Class cls, boolean deviceHasQuirk) {
        // Force-enabled wins outright, then force-disabled blocks; otherwise the quirk applies
        // only when the default flag and deviceHasQuirk are both true. For example, a class in
        // both sets is enabled, and one in neither set, with the flag true but no device quirk, is
        // not.
        return this.forceEnabledQuirks.contains(cls) || !this.forceDisabledQuirks.contains(cls) && this.enabledWhenDeviceHasQuirk && deviceHasQuirk;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
    }

    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }
}
