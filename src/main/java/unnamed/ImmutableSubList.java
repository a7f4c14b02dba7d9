/*
 * Read-only view of length elements of another ImmutableList starting at offset, sharing that
 * list's backing array.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ImmutableSubList extends ImmutableList {
  public final ImmutableList delegate;
  public final transient int offset;
  public final transient int length;

  public ImmutableSubList(ImmutableList delegate, int offset, int length) {
    super((byte) 1);
    this.delegate = delegate;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Object get(int index) {
    Checks.checkIndex(index, length);
    // The index is checked against this view's length first, then shifted: with offset 2, get(0)
    // reads delegate.get(2).
    return delegate.get(index + offset);
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public int getStartIndex() {
    return delegate.getStartIndex() + offset;
  }

  @Override
  public int getEndIndex() {
    return delegate.getStartIndex() + offset + length;
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    Checks.checkRange(fromIndex, toIndex, length);
    // Sub-ranges are taken from the delegate directly, so nested sub-lists never chain through
    // several views.
    return delegate.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public Object[] internalArray() {
    return delegate.internalArray();
  }
}
