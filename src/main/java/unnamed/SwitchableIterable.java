package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class SwitchableIterable implements ElementIterable {
    public final byte kind;
    public final Object source;

    @Override
    public final Iterator iterator() {
        // Kind 0 treats the source as an Iterable. Kind 1 runs it as a block inside a fresh
        // iterator of kotlin's sequence builder. Any other kind returns the source itself as the Iterator.
        switch (this.kind) {
            case 0: {
                return ((Iterable)this.source).iterator();
            }
            case 1: {
                return SequencesKt.iterator((Function2)this.source);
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
