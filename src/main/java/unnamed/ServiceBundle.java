package unnamed;

/** Holds the primary, secondary, and tertiary services taken from a {@link SetupData}. */
public final class ServiceBundle {

  public final PrimaryService primary;
  public final SecondaryService secondary;
  public final ComponentPair tertiary;

  /**
   * Each field is cast here, so a field of another type fails with ClassCastException when the
   * bundle is built.
   */
  public ServiceBundle(SetupData bundle) {
    this.primary = (PrimaryService) bundle.primary;
    this.secondary = (SecondaryService) bundle.secondary;
    this.tertiary = (ComponentPair) bundle.tertiary;
  }
}
