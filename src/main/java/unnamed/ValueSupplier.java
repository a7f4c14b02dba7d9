/*
 * Supplier that returns holder.value cast to SuppliedValue. The holder is a DelegateProvider built
 * around a fresh SuppliedValue in each constructor call, and INSTANCE shares one such holder.
 */
package unnamed;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {
   public static final ValueSupplier INSTANCE = new ValueSupplier();
   public final DelegateProvider holder;

   public ValueSupplier() {
      SuppliedValue value = new SuppliedValue();
      this.holder = new DelegateProvider(value);
   }

   @Override
   public final Object get() {
      // Throws ClassCastException if holder.value is not a SuppliedValue.
      return (SuppliedValue)this.holder.value;
   }
}
