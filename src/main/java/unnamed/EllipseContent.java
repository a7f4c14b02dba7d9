/*
 * Turns an animated ellipse shape into a Lottie path. The size and position animations are
 * registered with the layer and report each change back here, which marks the cached path invalid
 * and asks the drawable to redraw. buildPath then rebuilds the path lazily from the current size
 * and position and applies any trim paths that setContents collected. The same Path object is
 * reused between builds, and valid records whether it still matches the current animation values.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent
implements PathProvider,
Notifier,
KeyPathElement {
    public final KeyframeAnimation positionAnimation;
    public final ProgressHost drawable;
    public final EllipseShape ellipseData;
    public final PointAnimation sizeAnimation;
    public final Path path = new Path();
    public final String name;
    public final PathModifierList trimPaths;
    /**
     * onValueChanged clears this flag and buildPath sets it. While it is true, buildPath returns
     * the cached path untouched.
     */
    public boolean valid;

    public EllipseContent(ProgressHost progressHost, ClippedRectBase layer, EllipseShape ellipseShape) {
        this.trimPaths = new PathModifierList((byte) 0);
        this.name = ellipseShape.name;
        this.drawable = progressHost;
        KeyframeAnimation sizeKeyframes = ellipseShape.size.createAnimation();
        this.sizeAnimation = (PointAnimation) sizeKeyframes;
        this.positionAnimation = ellipseShape.position.createAnimation();
        this.ellipseData = ellipseShape;
        layer.addAnimation(sizeKeyframes);
        layer.addAnimation(this.positionAnimation);
        // Both animations notify this object, so any keyframe change invalidates the cached path.
        sizeKeyframes.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.valid = false;
        // The redraw leads back to buildPath, which then rebuilds from the new values.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        int n = 0;
        // list must be an ArrayList, because it is cast to one for every index.
        while (n < ((ArrayList)list).size()) {
            TrimPathContent trimPathContent;
            ListChangeCallback content = (ListChangeCallback)((ArrayList)list).get(n);
            // Only TrimPathContent whose count is 1 is kept, and all other content in the list is
            // passed over.
            if (content instanceof TrimPathContent && (trimPathContent = (TrimPathContent)content).count == 1) {
                this.trimPaths.contributions.add(trimPathContent);
                // Listening to the trim path means a change in the trim also clears the cached
                // path.
                trimPathContent.addListener(this);
            }
            ++n;
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath currentKeyPath) {
        KeyPathHelper.resolve(keyPath, depth, results, currentKeyPath, this);
    }

    @Override
    public final void addValueCallback(SecondFactorInfo secondFactorInfo, Object property) {
        // Keys are compared by identity against the PropertyKeys constants, and any other key is
        // ignored.
        if (property == PropertyKeys.SIZE) {
            this.sizeAnimation.setValueCallback(secondFactorInfo);
        } else if (property == PropertyKeys.POSITION) {
            this.positionAnimation.setValueCallback(secondFactorInfo);
        }
    }

    @Override
    public final Path buildPath() {
        boolean valid = this.valid;
        Path path = this.path;
        if (valid) {
            return path;
        }
        path.reset();
        EllipseShape ellipseShape = this.ellipseData;
        // A hidden ellipse yields an empty path. It is marked valid so the path is not rebuilt
        // until an animated value changes.
        if (ellipseShape.hidden) {
            this.valid = true;
            return path;
        }
        PointF size = (PointF)this.sizeAnimation.getValue();
        // Example: a size of 100 by 60 gives half sizes of 50 and 30, and control offsets of about
        // 27.6 and 16.6.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Bezier control-point offsets approximating a quarter ellipse.
        float controlX = halfWidth * 0.55228f;
        float controlY = halfHeight * 0.55228f;
        path.reset();
        // Both branches start at the top point (0, -halfHeight) and trace four cubic quarter arcs
        // around the origin. The reversed branch passes through the left side first and the other
        // through the right side first, which sets the winding direction of the path.
        if (ellipseShape.reversed) {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float leftControlX = 0.0f - controlX;
            float left = -halfWidth;
            float upperControlY = 0.0f - controlY;
            path.cubicTo(leftControlX, top, left, upperControlY, left, 0.0f);
            float lowerControlY = controlY + 0.0f;
            path.cubicTo(left, lowerControlY, leftControlX, halfHeight, 0.0f, halfHeight);
            float rightControlX = controlX + 0.0f;
            path.cubicTo(rightControlX, halfHeight, halfWidth, lowerControlY, halfWidth, 0.0f);
            path.cubicTo(halfWidth, upperControlY, rightControlX, top, 0.0f, top);
        } else {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float upperControlY = 0.0f - controlY;
            float rightControlX = controlX + 0.0f;
            path.cubicTo(rightControlX, top, halfWidth, upperControlY, halfWidth, 0.0f);
            float lowerControlY = controlY + 0.0f;
            path.cubicTo(halfWidth, lowerControlY, rightControlX, halfHeight, 0.0f, halfHeight);
            float left = -halfWidth;
            float leftControlX = 0.0f - controlX;
            path.cubicTo(leftControlX, halfHeight, left, lowerControlY, left, 0.0f);
            path.cubicTo(left, upperControlY, leftControlX, top, 0.0f, top);
        }
        // The ellipse is built centred on the origin and then moved to the animated position.
        PointF position = (PointF)this.positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
        // Trimming is applied to the finished, closed outline, after the offset.
        this.trimPaths.apply(path);
        this.valid = true;
        return path;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
