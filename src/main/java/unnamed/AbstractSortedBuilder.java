package unnamed;

/** Stands for Guava's internal ImmutableCollection.ArrayBasedBuilder: the elements gathered so far. */
public abstract class AbstractSortedBuilder {
    public Object[] contents;
    public int size;
    /** Set once a built collection may share contents, so the next change copies it first. */
    public boolean copyOnWrite;

    public AbstractSortedBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }
}
