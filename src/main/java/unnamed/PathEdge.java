package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** Stands for material's ShapePath.PathOperation: one edge that adds itself to a path under a transform. */
public abstract class PathEdge {
    public final Matrix inverseMatrix = new Matrix();

    public abstract void addToPath(Matrix transform, Path path);
}
