package unnamed;

public final class Wrapper {
  public final SharedState delegate;

  public Wrapper(SharedState delegate) {
    this.delegate = delegate;
  }
}
