package unnamed;

/** Stands for material's year grid adapter of the date picker (GridItemDecoration draws only over it). */
public interface GridAdapter {
}
