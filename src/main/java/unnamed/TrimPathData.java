package unnamed;

/**
 * Immutable trim path data with animated start, end and offset; sequential and type are kept as
 * given.
 */
public final class TrimPathData implements ShapeContentSource {
    public final int type;
    public final AnimatedFloatValue start;
    public final AnimatedFloatValue end;
    public final AnimatedFloatValue offset;
    public final boolean sequential;

    public TrimPathData(String name, int type,
                        AnimatedFloatValue start, AnimatedFloatValue end,
                        AnimatedFloatValue offset, boolean sequential) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.sequential = sequential;
    }

    @Override
    public ListChangeCallback create(ProgressHost progressHost, AnimationComposition composition, ClippedRectBase baseLayer) {
        // Each call builds a new CompositeListener tied to baseLayer and this data.
        return new CompositeListener(baseLayer, this);
    }

    @Override
    public String toString() {
        return "Trim Path: {start: " + start + ", end: " + end + ", offset: " + offset + "}";
    }
}
