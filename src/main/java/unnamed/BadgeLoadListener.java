/*
 * Switches between a level row's loaded badge picture and its drawn fallback as Glide reports how
 * the request ended; after either callback one view is visible and the other gone.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A level row's badge picture: once it loads it replaces the drawn badge; if it fails the drawn badge stays. */
public final class BadgeLoadListener implements RequestListener<Drawable> {
    public final ImageView image;
    public final View badge;

    public BadgeLoadListener(ImageView image, View badge) {
        this.image = image;
        this.badge = badge;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves Glide to finish its usual failure handling, such as showing any
        // error drawable on the target.
        image.setVisibility(View.GONE);
        badge.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the drawable on the target itself, so the image is made
        // visible just before it is filled.
        image.setVisibility(View.VISIBLE);
        badge.setVisibility(View.GONE);
        return false;
    }
}
