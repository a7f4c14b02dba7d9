package unnamed;

import java.util.AbstractList;

/** Stands for Guava's ImmutableList base, whose constructor the served Guava keeps to its package. */
public abstract class ImmutableListBase extends AbstractList {
    public ImmutableListBase(byte kind) {
    }
}
