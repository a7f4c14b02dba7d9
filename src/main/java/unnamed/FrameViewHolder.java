package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * A frame of the voice room's frame store (item_store_frame, ItemAdapter kind 1). An SVGA frame
 * that fails to load shows the static placeholder instead; the animation stops while the row is
 * off screen.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder implements SvgaLoadListener, View.OnAttachStateChangeListener {
    public LinearLayout daysArea;
    public TextView daysAreaTV;
    public ImageView itemPreview;
    public SVGAImageView svgaPlayer;
    public TextView diamondTV;
    public TextView buyNowText;
    public View btnBuyNow;
    public ProgressBar progressBar;
    public ImageView staticImageView;

    public FrameViewHolder(View view) {
        super(view);
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError() {
        svgaPlayer.setVisibility(View.GONE);
        staticImageView.setVisibility(View.VISIBLE);
        staticImageView.setImageResource(DrawableIds.no_data_icon);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (svgaPlayer.getDrawable() != null) svgaPlayer.startAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        svgaPlayer.stopAnimation();
    }
}
