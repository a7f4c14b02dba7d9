package unnamed;

import java.util.Iterator;

/** Stands for play-services-measurement's script property-name iterator: each name comes as a StringValue. */
public final class KeyIterator implements Iterator {
    public final Iterator names;

    public KeyIterator(Iterator names) {
        this.names = names;
    }

    @Override
    public boolean hasNext() {
        return names.hasNext();
    }

    @Override
    public Object next() {
        return new StringValue((String) names.next());
    }
}
