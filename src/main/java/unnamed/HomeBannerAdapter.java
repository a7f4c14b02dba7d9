/*
 * Adapter for the home banner carousel, backed by the controller's live banners list. Each item
 * inflates a banner layout and loads its image, using the animated loader for animated URLs and
 * Glide otherwise. Each item also gets a click listener carrying its banner. The item count reads
 * the list directly, so the controller must notify this adapter whenever that list changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.SliderModels;
import com.bumptech.glide.Glide;

public final class HomeBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BannerSliderController browseFragment;

    public HomeBannerAdapter(BannerSliderController browseFragment) {
        super();
        this.browseFragment = browseFragment;
    }

    @Override
    public final int getItemCount() {
        return this.browseFragment.banners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerHolder = (BannerViewHolder)holder;
        SliderModels.Banner banner = this.browseFragment.banners.get(position);
        // Animated URLs go to the animated loader instead of Glide.
        if(AnimatedImageLoader.isAnimated(banner.imageUrl)) {
            AnimatedImageLoader.load(bannerHolder.bannerImage, banner.imageUrl, 0);
        }
        else {
            ImageView imageView = bannerHolder.bannerImage;
            // Glide is used only when canLoadImage returns true for this view; otherwise the view
            // keeps whatever it already shows.
            if(BannerSliderController.canLoadImage(imageView)) {
                String s = banner.imageUrl;
                Glide.with(imageView).load(s).into(imageView);
            }
        }

        // The listener is rebuilt on every bind, so a recycled view always carries the banner
        // currently at its position.
        bannerHolder.itemView.setOnClickListener(new ItemClickListener2(((Object)banner), (byte) 15));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_home_banner, parent, false);
        return new BannerViewHolder(itemView);
    }
}
