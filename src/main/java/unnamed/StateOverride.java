package unnamed;

/** Stands for material's StateListCornerSize: one corner's size by view state, overriding the shapes' own. */
public class StateOverride {
}
