package unnamed;

import android.view.View;

import java.util.HashMap;

/** Stands for constraintlayout-core's KeyCache (its map is package-private there): CycleOscillator's last phase per view and attribute. */
public final class PhaseCache {
    public final HashMap<View, HashMap<String, float[]>> valueCache = new HashMap<>();

    /** The first value kept for the view and attribute, or NaN when there is none. */
    public float getFloatValue(View view, String attribute) {
        HashMap<String, float[]> values = valueCache.get(view);
        float[] stored = values == null ? null : values.get(attribute);
        return stored == null || stored.length == 0 ? Float.NaN : stored[0];
    }
}
