/*
 * An immutable value object holding four mode fields, three region lists and three lock flags, any
 * of which may be null. equals and hashCode both cover all ten fields, and toString prints them in
 * declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class State3A {
    public final AeMode aeMode;
    public final AfMode afMode;
    public final AwbMode awbMode;
    public final FlashMode flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    public State3A(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    /**
     * Intrinsics.areEqual is null-safe. Two nulls are equal, a null and a non-null are not, and
     * otherwise the call delegates to equals. Regions are compared with List.equals, so element
     * order matters.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State3A)) {
            return false;
        }
        State3A other = (State3A) obj;
        if (!Intrinsics.areEqual(this.aeMode, other.aeMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afMode, other.afMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbMode, other.awbMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flashMode, other.flashMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aeRegions, other.aeRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afRegions, other.afRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbRegions, other.awbRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aeLock, other.aeLock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afLock, other.afLock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbLock, other.awbLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        AeMode aeModeValue = this.aeMode;
        // Each mode contributes the hash of its int value field rather than the mode object's own
        // hashCode. A null field contributes 0.
        int hashCode2 = (aeModeValue == null ? 0 : Integer.hashCode(aeModeValue.value)) * 31;
        AfMode afModeValue = this.afMode;
        // Each step adds the next field's hash to the running total and multiplies by 31, so the
        // first field ends up scaled by 31 to the ninth power. The arithmetic wraps on int
        // overflow.
        int hashCode3 = (hashCode2 + (afModeValue == null ? 0 : Integer.hashCode(afModeValue.value))) * 31;
        AwbMode awbModeValue = this.awbMode;
        int hashCode4 = (hashCode3 + (awbModeValue == null ? 0 : Integer.hashCode(awbModeValue.value))) * 31;
        FlashMode flashModeValue = this.flashMode;
        int hashCode5 = (hashCode4 + (flashModeValue == null ? 0 : Integer.hashCode(flashModeValue.value))) * 31;
        List list = this.aeRegions;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.afRegions;
        int hashCode7 = (hashCode6 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.awbRegions;
        int hashCode8 = (hashCode7 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Boolean bool = this.aeLock;
        int hashCode9 = (hashCode8 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.afLock;
        int hashCode10 = (hashCode9 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.awbLock;
        // The last field is added without a further multiply. With every field null the result is
        // 0; with only awbLock = TRUE it is 1231; with only afLock = TRUE it is 1231 * 31 = 38161.
        if (bool3 != null) {
            hashCode = bool3.hashCode();
        }
        return hashCode10 + hashCode;
    }

    @Override
    public final String toString() {
        AeMode aeModeValue = this.aeMode;
        AfMode afModeValue = this.afMode;
        AwbMode awbModeValue = this.awbMode;
        FlashMode flashModeValue = this.flashMode;
        List list = this.aeRegions;
        List list2 = this.afRegions;
        List list3 = this.awbRegions;
        Boolean bool = this.aeLock;
        Boolean bool2 = this.afLock;
        Boolean bool3 = this.awbLock;
        // StringBuilder.append writes a null field as the text null. The lists are printed through
        // their own toString.
        StringBuilder sb = new StringBuilder("State3A(aeMode=");
        sb.append(aeModeValue);
        sb.append(", afMode=");
        sb.append(afModeValue);
        sb.append(awbModeValue);
        sb.append(", flashMode=");
        sb.append(flashModeValue);
        sb.append(", aeRegions=");
        sb.append(list);
        sb.append(", afRegions=");
        sb.append(list2);
        sb.append(", awbRegions=");
        sb.append(list3);
        sb.append(", aeLock=");
        sb.append(bool);
        sb.append(", afLock=");
        sb.append(bool2);
        sb.append(bool3);
        sb.append(")");
        return sb.toString();
    }
}
