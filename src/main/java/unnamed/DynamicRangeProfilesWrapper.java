/*
 * Adapts camera2 DynamicRangeProfiles to DynamicRangesCompat by translating the platform's Long
 * profile values into CameraDynamicRange objects through DynamicRangeMapping. The supported set
 * and the per-range capture constraints both pass through toDynamicRanges, which always returns an
 * unmodifiable set or the shared empty set.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeProfilesWrapper implements DynamicRangesCompat {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    public static Set toDynamicRanges(Set set) {
        if (set.isEmpty()) {
            // Empty input returns the shared EmptySetHolder.instance instead of allocating a new
            // set.
            return EmptySetHolder.instance;
        }
        // LinkedHashSet keeps the platform's iteration order and collapses profiles that map to
        // the same range.
        LinkedHashSet linkage = new LinkedHashSet();
        for (Long longValue : (Set<Long>) set) {
            long longValue2 = longValue.longValue();
            LinkedHashMap uncheckedCreateDynamicRange = DynamicRangeMapping.dynamicRangeByProfile;
            CameraDynamicRange dyna = (CameraDynamicRange) uncheckedCreateDynamicRange.get(longValue2);
            // A profile missing from the mapping is reported through DebugFlags.onUnknownProfile
            // and left out, so two known profiles and one unknown yield a two-element set.
            if (dyna == null) {
                DebugFlags.onUnknownProfile();
            }
            if (dyna != null) {
                linkage.add(dyna);
            }
        }
        Set unmodifiableSet = Collections.unmodifiableSet(linkage);
        return unmodifiableSet;
    }

    @Override
    public final DynamicRangeProfiles getProfile() {
        return this.profiles;
    }

    @Override
    public final Set getSupportedRanges() {
        Set supportedProfiles = this.profiles.getSupportedProfiles();
        return toDynamicRanges(supportedProfiles);
    }

    @Override
    public final Set getCaptureConstraints(CameraDynamicRange dynamicRange) {
        // The requested range is first matched to a profile this device supports; without a match
        // the range goes to DispatchHandler.throwIllegalArgument.
        Long supportedProfile = DynamicRangeMapping.findSupportedProfile(dynamicRange, this.profiles);
        if (supportedProfile != null) {
            long longValue = supportedProfile.longValue();
            Set profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(longValue);
            return toDynamicRanges(profileCaptureRequestConstraints);
        }
        DispatchHandler.throwIllegalArgument(dynamicRange, "DynamicRange is not supported: ");
        return null;
    }
}
