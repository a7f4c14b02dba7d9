package unnamed;

/** Stands for kotlin's internal sequence iterator base: the source and the position reached in it. */
public class BaseSequenceIterator {
    public final SequenceSource source;
    public int index;

    public BaseSequenceIterator(SequenceSource source, int index) {
        this.source = source;
        this.index = index;
    }
}
