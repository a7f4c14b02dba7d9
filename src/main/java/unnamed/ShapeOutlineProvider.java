/*
 * Supplies a ShapeableImageView's outline from a ShapeAppearanceDrawable built over the view's x,
 * sized to the view's b rectangle rounded to integer bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    /**
     * Reused on every call, so no Rect is allocated per outline request.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        super();
        this.imageView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imgView = this.imageView;
        if (imgView.x == null) {
            // With no x, nothing is written to the outline.
            return;
        }
        if (imgView.r == null) {
            // r is created once and reused on later calls.
            imgView.r = new ShapeAppearanceDrawable(imgView.x);
        }
        RectF destination = imgView.b;
        Rect bounds = this.bounds;
        // RectF.round rounds each edge, e.g. left 10.4 and right 20.6 become 10 and 21.
        destination.round(bounds);
        imgView.r.setBounds(bounds);
        imgView.r.getOutline(outline);
    }
}
