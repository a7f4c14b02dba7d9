/*
 * Metadata that is always empty: size is 0, lookup by TagKey yields null, and both indexed reads
 * throw IndexOutOfBoundsException.
 */
package unnamed;

public abstract class AbstractMetadata {
    public int size() {
        return 0;
    }

    public TagKey getRecord(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object getKey(TagKey key) {
        return null;
    }

    public Object getValue(int type) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

}
