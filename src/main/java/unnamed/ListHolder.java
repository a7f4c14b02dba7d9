package unnamed;

import java.util.ArrayList;

/** Stands for a library's list holder; kind 3 starts with an empty, growable list in values. */
public final class ListHolder {
    public final byte kind;
    public final Object values = new ArrayList();

    public ListHolder(byte kind) {
        this.kind = kind;
    }
}
