package unnamed;

import java.util.function.Supplier;

/** Supplies a single {@link ProviderHolder} that is created when this class is loaded. */
public final class LazyProvider implements Supplier {

  public static final LazyProvider INSTANCE = new LazyProvider();

  public final DelegateProvider holder;

  /**
   * Each instance wraps its own new ProviderHolder, and get hands back that same holder every
   * time.
   */
  public LazyProvider() {
    ProviderHolder uninitializedProvider = new ProviderHolder();
    this.holder = new DelegateProvider(uninitializedProvider);
  }

  @Override
  public final Object get() {
    return (ProviderHolder) holder.value;
  }
}
