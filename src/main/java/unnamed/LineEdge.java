/*
 * Path segment that draws a straight line to pointX, pointY in its own coordinate space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineEdge extends PathEdge {
    public float pointY;
    public float pointX;

    public LineEdge() {
    }

    @Override
    public final void addToPath(Matrix inverseMatrix, Path path) {
        Matrix mm = this.inverseMatrix;
        // The path is mapped by the inverse of the given matrix, extended with lineTo, then mapped
        // back by the given matrix, so the point is read in that local space.
        inverseMatrix.invert(mm);
        path.transform(mm);
        path.lineTo(this.pointX, this.pointY);
        path.transform(inverseMatrix);
    }
}
