package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One look of the beauty filter: the adjustment levels, the complexion tone, a colour filter
 * (makeupPreset, at makeupStrength) and a makeup look (makeupOption, at makeupOptionStrength).
 * adjustmentsEnabled switches all adjustments off without forgetting them. Immutable; equal values
 * are equal options, so a look can be matched to a preset.
 */
public final class BeautyOptions {
    public final Map adjustments;
    public final SkinTone skinTone;
    public final MakeupPreset makeupPreset;
    public final float makeupStrength;
    public final MakeupOption makeupOption;
    public final float makeupOptionStrength;
    public final boolean adjustmentsEnabled;

    public BeautyOptions(Map adjustments, SkinTone skinTone, MakeupPreset makeupPreset, float makeupStrength, MakeupOption makeupOption, float makeupOptionStrength, boolean adjustmentsEnabled) {
        this.adjustments = adjustments;
        this.skinTone = skinTone;
        this.makeupPreset = makeupPreset;
        this.makeupStrength = makeupStrength;
        this.makeupOption = makeupOption;
        this.makeupOptionStrength = makeupOptionStrength;
        this.adjustmentsEnabled = adjustmentsEnabled;
    }

    /** A copy; bit i of mask set keeps field i (in declaration order) of {@code o}, else the argument is taken. */
    public static BeautyOptions copy$default(BeautyOptions o, Map adjustments, SkinTone skinTone, MakeupPreset makeupPreset, float makeupStrength, MakeupOption makeupOption, float makeupOptionStrength, boolean adjustmentsEnabled, int mask) {
        return new BeautyOptions((mask & 1) != 0 ? o.adjustments : adjustments,
                (mask & 2) != 0 ? o.skinTone : skinTone,
                (mask & 4) != 0 ? o.makeupPreset : makeupPreset,
                (mask & 8) != 0 ? o.makeupStrength : makeupStrength,
                (mask & 16) != 0 ? o.makeupOption : makeupOption,
                (mask & 32) != 0 ? o.makeupOptionStrength : makeupOptionStrength,
                (mask & 64) != 0 ? o.adjustmentsEnabled : adjustmentsEnabled);
    }

    /** A missing level is 0. */
    public float getValue(AdjustmentType type) {
        Object level = adjustments.get(type);
        return level != null ? ((Number) level).floatValue() : 0.0f;
    }

    public BeautyOptions withValue(AdjustmentType type, float level) {
        LinkedHashMap map = new LinkedHashMap(adjustments);
        map.put(type, level);
        return copy$default(this, map, null, null, 0.0f, null, 0.0f, false, 126);
    }

    /** Every level and both strengths scaled by {@code weight} (how sure the face tracker is of a face). */
    public BeautyOptions withWeight(float weight) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object entryObject : adjustments.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            map.put(entry.getKey(), ((Number) entry.getValue()).floatValue() * weight);
        }
        return new BeautyOptions(map, skinTone, makeupPreset, makeupStrength * weight, makeupOption, makeupOptionStrength * weight, adjustmentsEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyOptions)) {
            return false;
        }
        BeautyOptions o = (BeautyOptions) other;
        return adjustments.equals(o.adjustments) && skinTone == o.skinTone && makeupPreset == o.makeupPreset
                && Float.compare(makeupStrength, o.makeupStrength) == 0 && makeupOption == o.makeupOption
                && Float.compare(makeupOptionStrength, o.makeupOptionStrength) == 0 && adjustmentsEnabled == o.adjustmentsEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(adjustments, skinTone, makeupPreset, makeupStrength, makeupOption, makeupOptionStrength, adjustmentsEnabled);
    }
}
