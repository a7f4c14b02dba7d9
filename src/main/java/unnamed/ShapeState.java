package unnamed;

/** Stands for material's ShapeAppearanceModel (its corner sizes and treatments), as the library copies build it. */
public class ShapeState {
}
