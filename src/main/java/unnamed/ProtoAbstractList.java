package unnamed;

import java.util.AbstractList;

/** Stands for Guava's ImmutableCollection under ImmutableArrayList: a list whose add, set and remove throw. */
public abstract class ProtoAbstractList extends AbstractList {
}
