/*
 * Maps numeric dynamic-range profile values to DynamicRangeKind and back, and picks a profile the
 * device supports for a given kind. The static initializer fills both LinkedHashMaps once, at
 * class load. One map goes from profile to kind, and the other from kind to a list of candidate
 * profiles in the order they are tried. findSupportedProfile reads only the second map and checks
 * its candidates against the set reported by DynamicRangeProfiles.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeMapping {

    /**
     * Keyed by profile value; a profile appears at most once because each put replaces the earlier
     * entry for that key.
     */
    public static final LinkedHashMap dynamicRangeByProfile;
    public static final LinkedHashMap profilesByDynamicRange;
    /**
     * Returns the first candidate for the kind that appears in getSupportedProfiles(), or null
     * when the kind has no entry or no candidate is supported. Example: HDR10 maps to [4], so a
     * supported set {1, 4} gives 4 and a set {1, 2} gives null. The getClass() calls on the
     * arguments throw NullPointerException on null input before any lookup.
     */
    public static Long findSupportedProfile(DynamicRangeKind dynamicRange, DynamicRangeProfiles dynamicRangeProfiles) {
        List list;

        dynamicRange.getClass();
        dynamicRangeProfiles.getClass();
        list = (List) profilesByDynamicRange.get(dynamicRange);
        Long long_;
        if (list!= null) {
            Set set = dynamicRangeProfiles.getSupportedProfiles();
            set.getClass();
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    long_= null;
                    return long_;
                }
                // Each candidate is boxed as a Long so that contains compares it against the Long
                // elements of the supported set.
                Number number = (Number)iterator.next();
                long_= Long.valueOf(number.longValue());
            } while (!set.contains(long_));
        } else {
            long_ = null;
        }
        return long_;
    }

    static {
        dynamicRangeByProfile = new LinkedHashMap();
        profilesByDynamicRange = new LinkedHashMap();
        // The four single-profile kinds use profile values 1, 2, 4 and 8, each stored as a
        // one-element candidate list.
        Long long_ = Long.valueOf(1L);
        DynamicRangeKind standard = DynamicRangeKind.STANDARD;
        dynamicRangeByProfile.put(long_, standard);
        profilesByDynamicRange.put(standard, CollectionsKt.listOf(long_));
        Long long3 = Long.valueOf(2L);
        dynamicRangeByProfile.put(long3, DynamicRangeKind.HLG10);
        // The HLG10 key is read back from dynamicRangeByProfile, so this line depends on the put
        // just above it.
        profilesByDynamicRange.put(dynamicRangeByProfile.get(long3), CollectionsKt.listOf(long3));
        Long long5 = Long.valueOf(4L);
        DynamicRangeKind hdr10 = DynamicRangeKind.HDR10;
        dynamicRangeByProfile.put(long5, hdr10);
        profilesByDynamicRange.put(hdr10, CollectionsKt.listOf(long5));
        Long long7 = Long.valueOf(8L);
        DynamicRangeKind hdr10Plus = DynamicRangeKind.HDR10_PLUS;
        dynamicRangeByProfile.put(long7, hdr10Plus);
        profilesByDynamicRange.put(hdr10Plus, CollectionsKt.listOf(long7));
        List list = CollectionsKt.listOf(new Long[]{});
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            dynamicRangeByProfile.put(((Number) iterator.next()).longValue(), DynamicRangeKind.DOLBY_VISION_10_BIT);
        }
        profilesByDynamicRange.put(DynamicRangeKind.DOLBY_VISION_10_BIT, list);
        List list1 = CollectionsKt.listOf(new Long[]{});
        Iterator iterator1 = list1.iterator();
        while (iterator1.hasNext()) {
            dynamicRangeByProfile.put(((Number) iterator1.next()).longValue(), DynamicRangeKind.DOLBY_VISION_8_BIT);
        }
        profilesByDynamicRange.put(DynamicRangeKind.DOLBY_VISION_8_BIT, list1);
    }
}
