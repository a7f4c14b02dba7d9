package unnamed;

import java.util.List;

/** Stands for Guava's ImmutableList (Guava is not in the main build) as SharedStorageInfo takes its lists. */
public interface ImmutableItemList extends List {
}
