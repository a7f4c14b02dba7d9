package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Helper for image view calls that need a newer API level.
 */
public abstract class ImageViewCompat {

    /**
     * Applies {@code matrix} as a transform on the content of the image view.
     * @see ImageView#animateTransform(Matrix)
     */
    public static void animateTransform(ImageView imageView, Matrix matrix) {
        imageView.animateTransform(matrix);
    }
}
