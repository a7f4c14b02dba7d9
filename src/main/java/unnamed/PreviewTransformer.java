/*
 * Base class for camera previews placed in a FrameLayout. Subclasses supply the preview View, the
 * bitmap and surface handling. applyTransform positions and scales that View with a
 * TransformCalculator, and does nothing until previewReady is true and the container has a
 * non-zero size. TextureView previews also receive the calculator's matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PreviewTransformer {

    public final FrameLayout container;
    public final TransformCalculator transformer;
    public Size surfaceSize;
    /**
     * Nothing here sets this; a subclass must set it to true before applyTransform has any effect.
     */
    public boolean previewReady = false;

    public PreviewTransformer(FrameLayout container, TransformCalculator transformer) {
        this.container = container;
        this.transformer = transformer;
    }

    public abstract void onSurfaceRequest(PreviewSurfaceRequest request, SurfaceListener listener);

    public abstract View getPreviewView();

    public abstract Bitmap getPreviewBitmap();

    /**
     * By default this returns a future that is already complete.
     */
    public FutureValue getPreviewOptions() {
        return ReadyFuture.DONE;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public final void applyTransform() {
        View taskPreviewView = this.getPreviewView();
        if (taskPreviewView == null || !this.previewReady) {
            return;
        }
        FrameLayout container = this.container;
        Size size = new Size(container.getWidth(), container.getHeight());
        int layoutDirection = container.getLayoutDirection();
        TransformCalculator transformer = this.transformer;
        transformer.getClass();
        // A zero width or height means the container has no usable size yet, so the size is logged
        // and the transform is skipped.
        if (size.getHeight() == 0 || size.getWidth() == 0) {
            size.toString();
            DebugFlags.logDebug("PreviewTransform");
            return;
        }
        if (transformer.isReady()) {
            if (taskPreviewView instanceof TextureView) {
                ((TextureView) taskPreviewView).setTransform(transformer.getTextureMatrix());
            } else {
                // A SurfaceView cannot be rotated here, so a requested rotation is only reported.
                Display display = taskPreviewView.getDisplay();
                boolean useDisplayRotation = transformer.useDisplayRotation;
                boolean displayRotationMismatch = useDisplayRotation && display != null && display.getRotation() != transformer.targetRotation;
                // Custom rotation counts only when display rotation is off. For example,
                // useDisplayRotation false with customRotation 90 triggers the warning.
                boolean hasCustomRotation = useDisplayRotation ? false : transformer.customRotation != 0;
                if (displayRotationMismatch || hasCustomRotation) {
                    DebugFlags.logWarning("PreviewTransform", "Custom rotation not supported with SurfaceView/PERFORMANCE mode.");
                }
            }
            RectF rectF = transformer.computeTransformRect(layoutDirection, size);
            // The pivot sits at the top-left, so scaling grows from the origin and the
            // translations below land the corner exactly on rectF.
            taskPreviewView.setPivotX(0.0f);
            taskPreviewView.setPivotY(0.0f);
            // The scale maps the surface resolution onto the rect. For example, a 1920-wide
            // resolution drawn into a 960-wide rect gives scaleX 0.5.
            taskPreviewView.setScaleX(rectF.width() / transformer.resolution.getWidth());
            taskPreviewView.setScaleY(rectF.height() / transformer.resolution.getHeight());
            // Translation is relative to the laid-out position, so subtracting getLeft moves the
            // view's corner to rectF.left in container coordinates.
            taskPreviewView.setTranslationX(rectF.left - taskPreviewView.getLeft());
            taskPreviewView.setTranslationY(rectF.top - taskPreviewView.getTop());
        }
    }
}
