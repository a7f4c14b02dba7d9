/*
 * Immutable pair of a name and a boolean, with value-based equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
   public final String name;
   public final boolean value;

   public GateKeeper(String name, boolean value) {
      this.name = name;
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof GateKeeper)) {
         return false;
      } else {
         GateKeeper other = (GateKeeper)obj;
         // areEqual compares the names null-safely, and the values are compared only when the
         // names match.
         return Intrinsics.areEqual(this.name, other.name) ? this.value == other.value : false;
      }
   }

   @Override
   public final int hashCode() {
      // For example, name "a" (hash 97) with value true gives 97 * 31 + 1 = 3008.
      return this.name.hashCode() * 31 + (this.value ? 1 : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GateKeeper(name=");
      builder.append(this.name);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
