package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Skeletal implementation of {@link Set} whose size comes from {@link #computeSize}.
 */
public abstract class SizedSet extends AbstractSet implements Set, CollectionMarker {

  public SizedSet() {}

  /**
   * Delegates on every call. The size is never cached.
   */
  @Override
  public final int size() {
    return computeSize();
  }

  public abstract int computeSize();

  public SizedSet(int unused) {}
}
