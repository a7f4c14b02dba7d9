package unnamed;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for SVG images loaded as PictureDrawable (seat emojis, room effects): a picture
 * draws only on a software layer, so the image view gets one when the picture arrives and goes
 * back to none when the load fails. Glide still sets the drawable itself.
 */
public final class SvgLoadListener implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<PictureDrawable> target,
                                boolean isFirstResource) {
        ImageView view = target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
        if (view != null) view.setLayerType(ImageView.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ImageView view = target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
        if (view != null) view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
