/*
 * Pairs a name with a list. The constructor stores the caller's list reference as is, so later
 * changes made by the caller show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
   public static final int DEFAULT_VALUE;
   public final String name;
   public final List items;

   static {
      DEFAULT_VALUE = 0;
      Collections.unmodifiableList(new ArrayList());
   }

   public NamedList(String name, List items) {
      super();
      this.name = name;
      this.items = items;
   }
}
