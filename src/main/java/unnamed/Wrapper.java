/*
 * Holds one LibrarySharedState reference that is fixed at construction.
 */
package unnamed;

public final class Wrapper {
  public final LibrarySharedState delegate;

  public Wrapper(LibrarySharedState delegate) {
    this.delegate = delegate;
  }
}
