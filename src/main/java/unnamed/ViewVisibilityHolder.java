package unnamed;

public interface ViewVisibilityHolder {
  /**
   * A getter and setter for the implementer's ViewVisibility.
   */
  ViewVisibility getViewVisibility();

  void setViewVisibility(ViewVisibility viewVisibility);
}
