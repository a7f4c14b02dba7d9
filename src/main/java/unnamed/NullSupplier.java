package unnamed;

public final class NullSupplier implements ItemCallback {
  public static final NullSupplier INSTANCE = new NullSupplier();

  @Override
  public final Object invoke() {
    return null;
  }
}
