package unnamed;

import java.util.AbstractList;

/** Stands for kotlin's array-backed list builder, the collection that ArrayUtils.arrayToString prints. */
public abstract class ListBase extends AbstractList {
}
