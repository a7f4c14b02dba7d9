/*
 * Splits number pairs into two parallel float lists, first values in xValues and second values in
 * yValues, then passes each list to Checks2.validate.
 */
package unnamed;

import androidx.collection.MutableFloatList;

import kotlin.Pair;

public final class FloatPairRanges {

    static {
        new FloatPairRanges(new Pair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair(Float.valueOf(0.5f), Float.valueOf(0.5f)));
    }

    public final MutableFloatList xValues;
    public final MutableFloatList yValues;

    public FloatPairRanges(Pair... values) {
        xValues = new MutableFloatList(values.length);
        yValues = new MutableFloatList(values.length);
        // Order is kept, so index i of both lists comes from the same pair; e.g. (0,0),(0.5,0.5)
        // gives xValues [0, 0.5].
        for (Pair entry : values) {
            xValues.add(((Number)entry.getFirst()).floatValue());
            yValues.add(((Number)entry.getSecond()).floatValue());
        }
        Checks2.validate(xValues);
        Checks2.validate(yValues);
    }
}
