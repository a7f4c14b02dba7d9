/*
 * Pairs a source object with a transform. Each iterator() call returns a fresh hv1 for kind 0, or
 * an rm5 for any other kind, and both are given this object.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterable implements ey4 {
  public final byte kind;

  public final Object source;
  public final ys1 transform;

  public MappedIterable(Object source, ys1 transform, byte kind) {
    this.kind = kind;
    this.source = source;
    this.transform = transform;
  }

  // The kind picks the iterator that walks the source.
  @Override
  public Iterator iterator() {
    switch (this.kind) {
      case 0:
        return new hv1(this);
      default:
        return new rm5(this);
    }
  }
}
