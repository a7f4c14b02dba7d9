package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements ElementIterable {
    public final byte kind;
    public final Object source;

    @Override
    public final Iterator iterator() {
        // Kind 0 treats the source as an Iterable. Kind 1 runs it as a block inside a fresh
        // BlockIterator. Any other kind returns the source itself as the Iterator.
        switch (this.kind) {
            case 0: {
                return ((Iterable)this.source).iterator();
            }
            case 1: {
                Function2Block block = (Function2Source)this.source;
                BlockIterator blockIterator = new BlockIterator();
                blockIterator.current = block.create(blockIterator, blockIterator);
                return blockIterator;
            }
        }
        // Every call returns the same iterator object, so it can be consumed only once.
        return (Iterator)this.source;
    }

    public SwitchableIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
