package unnamed;

public final class FloatPairRanges {

    static {
        new FloatPairRanges(new IndexedGroup(Float.valueOf(0.0f), Float.valueOf(0.0f)), new IndexedGroup(Float.valueOf(0.5f), Float.valueOf(0.5f)));
    }

    public final FloatList xValues;
    public final FloatList yValues;

    /**
     * Splits each pair into parallel x and y lists of equal length. Both values must be Numbers.
     * Validation runs only after every pair is added, and empty input gives two empty lists.
     */
    public FloatPairRanges(IndexedGroup... values) {
        xValues = new FloatList(values.length);
        yValues = new FloatList(values.length);
        for (IndexedGroup entry : values) {
            xValues.add(((Number)entry.first).floatValue());
            yValues.add(((Number)entry.second).floatValue());
        }
        Checks2.validate(xValues);
        Checks2.validate(yValues);
    }
}
