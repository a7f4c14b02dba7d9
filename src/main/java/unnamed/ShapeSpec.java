package unnamed;

/** Stands for material's CornerSizeUnaryOperator: the change to the corner sizes from which PathFactory builds a shape. */
public interface ShapeSpec {
}
