/*
 * Adapts a list for a RecyclerView in one of two modes chosen by the constructor. Kind 0 shows
 * audience avatars from a list of user ids, and kind 1 shows store items with price, duration and
 * a static or SVGA preview. Each method switches on kind, and the casts of items, apiService and
 * the two maps depend on the constructor having set them together. Kind 0 fills avatars from
 * cached URLs or else enqueues a user-details request, while kind 1 keeps a selected pricing index
 * for each row position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.Pricing;
import com.calbetro.probasilive.network.room.model.StoreItem;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {

    // 0: audience avatars, 1: store frames
    public final byte kind;
    /**
     * Kind 0 keys it by user id with avatar URL values; kind 1 reuses it to map row position to
     * selected pricing index, so key and value types differ between modes.
     */
    public final HashMap avatarUrls = new HashMap<>();
    /**
     * Maps user id to frame URL for kind 0; the kind 1 constructor never assigns it, so it stays
     * null there and only the kind 0 branch reads it.
     */
    public Object frameUrls;
    public final android.content.Context context;
    public final List items;
    /**
     * Kind 1 stores an SvgaLoader here and kind 0 an ApiService. The casts in onBindViewHolder
     * rely on this pairing.
     */
    public final Object apiService;


    /**
     * Java picks the most specific overload, so passing a FragmentActivity selects this
     * store-frame mode even though it is also a Context.
     */
    public ItemAdapter(FragmentActivity context, ArrayList items) {
        super();
        this.kind = 1;
        this.context = context;
        this.items = items;
        this.apiService = SvgaLoader.getInstance(context);
    }

    /**
     * Any argument not statically typed as a FragmentActivity lands here and gets avatar mode;
     * items must hold String user ids.
     */
    public ItemAdapter(Context context, ArrayList items) {
        super();
        this.kind = 0;
        this.frameUrls = new HashMap<>();
        this.context = context;
        this.items = items;
        this.apiService = ApiClient.getInstance(context).getApiService();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch(this.kind) {
            case 0:
                return ((ArrayList) items).size();
            default:
                return items.size();
        }
    }

    /**
     * Writes the pricing at index only when the list is non-null and the index is in range, e.g.
     * validity 1 gives "1 Day" and 30 gives "30 Days"; otherwise the text views keep what they
     * held. In every case the buy text is shown and the progress bar hidden.
     */
    public static void bindPricing(FrameViewHolder holder, StoreItem item, int index) {
        if (item.getPricing() != null && !item.getPricing().isEmpty() && index < item.getPricing().size()) {
            Pricing pricing = item.getPricing().get(index);
            holder.daysAreaTV.setText(pricing.getValidityDays() + (pricing.getValidityDays().intValue() == 1 ? " Day" : " Days"));
            holder.diamondTV.setText(String.valueOf(pricing.getPriceDiamonds()));
        }
        holder.buyNowText.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
    }

    public void loadAvatar(CircleImageView circleImageView, String url) {
        Activity activity;
        Context context = this.context;
        // Glide refuses to start a load for a destroyed Activity, so a bind arriving after the
        // screen closes is dropped.
        if (context instanceof Activity && ((activity = (Activity)context).isDestroyed() || activity.isFinishing())) {
            return;
        }
        Glide.with(context).load(url).placeholder(DrawableIds.ic_profile_placeholder).into(circleImageView);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(this.kind) {
            case 0: {
                AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
                String userId = (String) ((ArrayList) this.items).get(position);
                // Hidden first so a recycled holder does not keep the previous user's frame when
                // this user has none.
                avatarViewHolder.animation.setVisibility(View.GONE);
                boolean containsKey = this.avatarUrls.containsKey(userId);
                CircleImageView avatar = avatarViewHolder.avatar;
                if (containsKey) {
                    this.loadAvatar(avatar, (String) this.avatarUrls.get(userId));
                    String frameUrl = (String) ((HashMap) this.frameUrls).get(userId);
                    if (frameUrl != null && !frameUrl.isEmpty()) {
                        avatarViewHolder.animation.setVisibility(View.VISIBLE);
                        SvgaLoader.getInstance(this.context).load(frameUrl, avatarViewHolder.animation, null, true, false, null);
                    }
                } else {
                    // Shows the placeholder now, then enqueues a user-details request whose
                    // callback receives this adapter, the user id and the holder.
                    avatar.setImageResource(DrawableIds.ic_profile_placeholder);
                    ((ApiService) this.apiService).getUserDetails(userId).enqueue(new AvatarDetailsCallback(this, userId, avatarViewHolder));
                }
                return;
            }
            default: {
                FrameViewHolder storeItemViewHolder = (FrameViewHolder) viewHolder;
                StoreItem storeItem = (StoreItem) this.items.get(position);
                // The first bind of a position stores 0, so e.g. row 3 shows its first pricing
                // until the entry changes; the Integer cast below depends on this mode storing
                // only Integers here.
                if (!this.avatarUrls.containsKey(position)) {
                    this.avatarUrls.put(position, 0);
                }
                ItemAdapter.bindPricing(storeItemViewHolder, storeItem, (Integer) this.avatarUrls.get(position));
                ImageView imageView = storeItemViewHolder.staticImageView;
                String imageUrl = ApiClient.UPLOADS_URL + storeItem.getImageUrl();
                // Lower-casing first means "frame.SVGA" also takes the animated branch.
                boolean isSvga = imageUrl.toLowerCase().endsWith(".svga");
                View svgaPlayer = storeItemViewHolder.svgaPlayer;
                if (isSvga) {
                    svgaPlayer.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    ((SvgaLoader) this.apiService).load(imageUrl, storeItemViewHolder.svgaPlayer, null, true, false, storeItemViewHolder);
                } else {
                    svgaPlayer.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(this.context).load(imageUrl).placeholder(DrawableIds.no_data_icon).into(imageView);
                }
                // Both FrameClickListeners get the holder, item and position and differ only in
                // the final flag: false for the days area, true for the buy button.
                storeItemViewHolder.daysArea.setOnClickListener(new FrameClickListener(this, storeItemViewHolder, storeItem, position, false));
                storeItemViewHolder.itemPreview.setOnClickListener(new ClickDispatcher(this, storeItem, (byte) 18));
                storeItemViewHolder.btnBuyNow.setOnClickListener(new FrameClickListener(this, storeItemViewHolder, storeItem, position, true));
                return;
            }
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch(this.kind) {
            case 0: {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(this.context).inflate(LayoutRes.item_audience_avatar, viewGroup, false);
                AvatarViewHolder avatarViewHolder = new AvatarViewHolder(view);
                avatarViewHolder.avatar = (CircleImageView) view.findViewById(IdRes.iv_avatar);
                avatarViewHolder.animation = (SVGAImageView) view.findViewById(IdRes.iv_frame);
                return avatarViewHolder;
            }
            default: {
                View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.item_store_frame, viewGroup, false);
                FrameViewHolder storeItemViewHolder = new FrameViewHolder(itemView);
                storeItemViewHolder.daysArea = (LinearLayout) itemView.findViewById(IdRes.daysAreaId);
                storeItemViewHolder.daysAreaTV = (TextView) itemView.findViewById(IdRes.daysAreaTVId);
                storeItemViewHolder.itemPreview = (ImageView) itemView.findViewById(IdRes.itemPreviewId);
                SVGAImageView svgaPlayer = storeItemViewHolder.svgaPlayer = (SVGAImageView) itemView.findViewById(IdRes.svgaPlayerId);
                storeItemViewHolder.diamondTV = (TextView) itemView.findViewById(IdRes.diamondTVId);
                storeItemViewHolder.buyNowText = (TextView) itemView.findViewById(IdRes.buyNowTextId);
                storeItemViewHolder.btnBuyNow = itemView.findViewById(IdRes.btnBuyNowId);
                storeItemViewHolder.progressBar = (ProgressBar) itemView.findViewById(IdRes.progressBarId);
                storeItemViewHolder.staticImageView = (ImageView) itemView.findViewById(IdRes.staticImageViewId);
                // The holder listens to the player's attach and detach, and is also passed to the
                // SVGA load in onBindViewHolder.
                svgaPlayer.addOnAttachStateChangeListener(storeItemViewHolder);
                return storeItemViewHolder;
            }
        }
    }
}
