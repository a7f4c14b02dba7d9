/*
 * Shared Supplier that creates one StateHolder5 when it is constructed and wraps it in a
 * DelegateProvider. get returns the provider's value, cast to StateHolder5, on each call.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyStateProvider implements Supplier {
   public static final LazyStateProvider INSTANCE = new LazyStateProvider();
   public final DelegateProvider provider;

   public LazyStateProvider() {
      StateHolder5 state = new StateHolder5();
      this.provider = new DelegateProvider(state);
   }

   @Override
   public final Object get() {
      return (StateHolder5)this.provider.value;
   }
}
