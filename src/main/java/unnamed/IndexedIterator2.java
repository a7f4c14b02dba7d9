/*
 * One Iterator class serves seven byte-sequence types. Each constructor stores its source, a type
 * tag and the source's size, read once at construction, and starts index at 0. next switches on
 * the tag to cast the source, then boxes byteAt(index) into a Byte and moves index forward by one;
 * past the end it calls Logger2.noSuchElement instead of reading. hasNext compares index with the
 * stored size for every tag, and remove throws UnsupportedOperationException whatever the tag.
 */
package unnamed;

import java.util.Iterator;

// Walks the bytes of one of several sequence types; type selects how source is read.
public final class IndexedIterator2 implements Iterator {
    /**
     * The tags are 0 ByteList, 1 ByteSlice, 2 ByteSegment, 3 ByteString, 4 ByteSequence, 5
     * EmptyByteString and 6 ByteChunk, fixed by the constructor that was used.
     */
    public final byte type;
    public final Object source;
    public int index;
    /**
     * Because size is read only once, changes to the source's size after construction do not
     * change where iteration stops.
     */
    public final int size;

    @Override
    public final boolean hasNext() {
        // Every branch makes the same check: with size 3, hasNext is true for index 0, 1 and 2 and
        // false once index reaches 3.
        switch (type) {
            case 0:
                return index < size;
            case 1:
                return index < size;
            case 2:
                return index < size;
            case 3:
                return index < size;
            case 4:
                return index < size;
            case 5:
                return index < size;
            default:
                return index < size;
        }
    }


    public IndexedIterator2(ByteList source) {
        this.type = 0;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public final Object next() {
        byte currentType = this.type;
        Byte result = null;
        Object src = this.source;
        int limit = this.size;
        switch(currentType) {
            case 0: {
                // index is advanced before byteAt is called, so each position is read once, in
                // order.
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((ByteList)src).byteAt(current);

                    return result;
                }

                // When index has reached size nothing is read and index does not move.
                Logger2.noSuchElement();
                return result;
            }
            case 1: {
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((ByteSlice)src).byteAt(current);

                    return result;
                }

                Logger2.noSuchElement();
                return result;
            }
            case 2: {
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((ByteSegment)src).byteAt(current);

                    return result;
                }

                Logger2.noSuchElement();
                return result;
            }
            case 3: {
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((ByteString)src).byteAt(current);

                    return result;
                }

                Logger2.noSuchElement();
                return result;
            }
            case 4: {
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((ByteSequence)src).byteAt(current);

                    return result;
                }

                Logger2.noSuchElement();
                return result;
            }
            case 5: {
                int current = this.index;
                if(current < limit) {
                    this.index = current + 1;
                    result = ((EmptyByteString)src).byteAt(current);

                    return result;
                }

                Logger2.noSuchElement();
                return result;
            }
        }

        // Any tag outside 0 to 5 lands here and is read as a ByteChunk; only the ByteChunk
        // constructor sets such a tag, 6.
        int current = this.index;
        if(current < limit) {
            this.index = current + 1;
            result = ((ByteChunk)src).byteAt(current);

            return result;
        }

        Logger2.noSuchElement();
        return result;
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                throw new UnsupportedOperationException();
            }
            case 3: {
                throw new UnsupportedOperationException();
            }
            case 4: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                throw new UnsupportedOperationException();
            }
        }

        throw new UnsupportedOperationException();
    }

    public IndexedIterator2(ByteSlice source) {
        this.type = 1;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    public IndexedIterator2(ByteString source) {
        this.type = 3;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    public IndexedIterator2(ByteSegment source) {
        this.type = 2;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    public IndexedIterator2(ByteSequence source) {
        this.type = 4;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    public IndexedIterator2(EmptyByteString source) {
        this.type = 5;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    public IndexedIterator2(ByteChunk source) {
        this.type = 6;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }
}
