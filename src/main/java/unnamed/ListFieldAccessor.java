/*
 * Works on list fields of a message addressed by raw field offset, either freezing them or merging
 * one message's list into another's.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListFieldAccessor {
   public static final MutableListHelper UNMODIFIABLE_LIST_FACTORY = new MutableListHelper();
   public static final LiteListSchema LIST_FACTORY = new LiteListSchema();

   public void makeUnmodifiable(long offset, Object message) {
      List list = (List) UnsafeFields.getObject(offset, message);
      List unmodifiable;
      // An ExtendedList2 is replaced by its duplicate, and an already-unmodifiable list is left as
      // it is. A proto list is frozen in place by clearing its mutable flag, and any other list is
      // wrapped.
      if (!(list instanceof ExtendedList2)) {
         if (MutableListHelper.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
         }

         if (list instanceof ProtoCollection && list instanceof ProtoList) {
            AbstractProtoList base = (AbstractProtoList) list;
            if (base.mutable) {
               base.mutable = false;
            }

            return;
         }

         unmodifiable = Collections.unmodifiableList(list);
      } else {
         unmodifiable = ((ExtendedList2) list).duplicate();
      }

      UnsafeFields.putObject(message, offset, unmodifiable);
   }

   public void mergeLists(Object target, long offset, Object source) {
      List sourceList = (List) UnsafeFields.getObject(offset, source);
      List targetList = MutableListHelper.mutableListAt(offset, sourceList.size(), target);
      int targetSize = targetList.size();
      int sourceSize = sourceList.size();
      // Example: a target of [a] and a source of [b, c] leave the target as [a, b, c].
      if (targetSize > 0 && sourceSize > 0) {
         targetList.addAll(sourceList);
      }

      // When the target list was empty, the source's own list object is stored into the target, so
      // both messages then hold the same list.
      if (targetSize > 0) {
         sourceList = targetList;
      }

      UnsafeFields.putObject(target, offset, sourceList);
   }

   /**
    * Passes 10 where mergeLists passes the source size.
    */
   public List newMutableList(long offset, Object message) {
      return MutableListHelper.mutableListAt(offset, 10, message);
   }
}
