/*
 * Returns a list stored in a field of obj, read and written through UnsafeFields at a raw offset,
 * that the caller can add to, swapping in a mutable copy first when needed. An empty list is
 * always replaced by a new list with room for extraCapacity entries, whose type depends on the old
 * list's type. Non-empty lists are copied only when they are an unmodifiable wrapper, a
 * ReadOnlyStringList or a protobuf list whose mutable flag is false. Any other list is returned as
 * it is and is not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MutableListHelper extends ListFieldAccessor {
  public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

  public static List mutableListAt(long offset, int extraCapacity, Object obj) {
    // A null field value fails with a NullPointerException at isEmpty below.
    List list = (List) UnsafeFields.getObject(offset, obj);
    if (list.isEmpty()) {
      List newList = list instanceof ItemList ? new BackingList(extraCapacity) : (list instanceof ProtoCollection && (list instanceof ProtoList)) ? ((ProtoList) list).mutableCopyWithCapacity(extraCapacity) : new ArrayList<>(extraCapacity);
      UnsafeFields.putObject(obj, offset, newList);
      return newList;
    }
    // isAssignableFrom also matches subclasses of the runtime class of
    // Collections.unmodifiableList.
    if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      ArrayList arrayList = new ArrayList(list.size() + extraCapacity);
      arrayList.addAll(list);
      UnsafeFields.putObject(obj, offset, arrayList);
      return arrayList;
    }
    if (list instanceof ReadOnlyStringList) {
      ReadOnlyStringList readOnlyList = (ReadOnlyStringList) list;
      // The size comes from the backing list, and extraCapacity is added so that appends right
      // after the copy need no resize.
      BackingList backingList = new BackingList(readOnlyList.backing.size() + extraCapacity);
      backingList.addAll(readOnlyList);
      UnsafeFields.putObject(obj, offset, backingList);
      return backingList;
    }
    if ((list instanceof ProtoCollection) && (list instanceof ProtoList)) {
      ProtoList protoList = (ProtoList) list;
      if (!((AbstractProtoList) protoList).mutable) {
        ProtoList copy = protoList.mutableCopyWithCapacity(list.size() + extraCapacity);
        UnsafeFields.putObject(obj, offset, copy);
        return copy;
      }
    }
    return list;
  }
}
