package unnamed;

/** Stands for the entry type of material's navigation menu adapter (private there). */
public interface NavigationMenuItem {
}
