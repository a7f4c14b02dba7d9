/*
 * One RecyclerView adapter serves five list kinds, fixed at construction by the type byte that
 * each constructor sets: decor items, emoji grid cells, invite templates, local music rows inside
 * LiveStreaming, and a second music row variant. onCreateViewHolder inflates the layout and looks
 * up the child views for that kind. onBindViewHolder then casts the holder and the item from items
 * to the matching classes and fills them. items backs both getItemCount and binding, and clicks go
 * to listener objects that receive the adapter plus a byte selecting their action.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calbetro.probasilive.R;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.model.UserDecorItem;
import com.calbetro.probasilive.network.invite.InviteTemplateModel;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.EmojiItem;
import com.opensource.svgaplayer.SVGAImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * Set only by the constructors: 0 for the decor list, 1 for the Context-only emoji grid, 2 for
     * the InviteFragment overload, 3 for the LiveStreaming overload and 4 for the ViewBoundsHelper
     * overload. Every switch below sends 4, and any value outside 0–3, to its default branch.
     */
    public final byte type;
    /**
     * Holds the second constructor argument given by the caller; the Context-only constructor
     * leaves it null.
     */
    public Object source;

    /**
     * For type 0 this is the very list passed to the constructor, so setItems and updateItems
     * clear and refill the caller's list too. The other types start with a new empty list.
     */
    public final ArrayList items;
    public final Context context;

    /**
     * Replaces the contents rather than the list reference, so the list shared for type 0 stays
     * the same object. A null argument just empties the adapter, and the full refresh redraws
     * every row.
     */
    public void setItems(List<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Both branches clear, copy and refresh in the same way, so for every type this behaves like
     * setItems.
     */
    public void updateItems(ArrayList newItems) {
        switch (this.type) {
            case 3:
                this.items.clear();
                if (newItems != null) {
                    this.items.addAll(newItems);
                }
                notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                if (newItems != null) {
                    this.items.addAll(newItems);
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * All five kinds show exactly one row per entry in items.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The holder and the item must be the classes that match type, otherwise the casts throw
     * ClassCastException. Every view state is set on each pass because holders are recycled
     * between positions.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                DecorItemView holder2 = (DecorItemView) holder;
                UserDecorItem item = (UserDecorItem) this.items.get(position);

                TextView originalDaysView = holder2.originalDaysView;
                View useBgView = holder2.useBgView;
                TextView useStatusView = holder2.applyButton;
                View useButton = holder2.useButton;
                ImageView staticImageView = holder2.staticImageView;

                // The singular suffix is used only for exactly one day: validity 1 gives "1" with
                // " Day", and validity 30 gives "30" with " Days".
                MiscUtils.appendToView(new StringBuilder().append(item.getPurchasedValidity()),
                        item.getPurchasedValidity() == 1 ? " Day" : " Days", originalDaysView);
                holder2.remainingTimeView.setText(item.getDaysLeft() + " Days Left");
                String imageUrl = item.getAbsoluteImageUrl();

                // SVGA assets play in the animated view with the static image hidden; other images
                // load through Glide with no_data_icon as placeholder. Both visibilities are set
                // each time because a recycled holder may have shown the other kind.
                if (item.isSvga()) {
                    holder2.svgaView.setVisibility(View.VISIBLE);
                    staticImageView.setVisibility(View.GONE);
                    SvgaLoader.getInstance(this.context).load(imageUrl, holder2.svgaView, null, true, false,
                            new LoadCallbackDispatcher(this, holder2, imageUrl, (byte) 27));
                } else {
                    holder2.svgaView.setVisibility(View.GONE);
                    staticImageView.setVisibility(View.VISIBLE);
                    Glide.with(this.context).load(imageUrl).placeholder(DrawableIds.no_data_icon)
                            .into(staticImageView);
                }

                // The progress bar is hidden and the status label shown on every bind, so each row
                // starts from the same state. Active items read "Remove" on the green gradient,
                // inactive ones "Use" on the bordered background, and the button stays enabled
                // either way.
                holder2.progressBar.setVisibility(View.GONE);
                useStatusView.setVisibility(View.VISIBLE);
                if (item.isActive()) {
                    useStatusView.setText("Remove");
                    useBgView.setBackgroundResource(DrawableIds.bg_green_gradient);
                    useButton.setEnabled(true);
                } else {
                    useStatusView.setText("Use");
                    useBgView.setBackgroundResource(DrawableIds.decor_use_card_border);
                    useButton.setEnabled(true);
                }

                // The listener captures the item and the position at bind time; these match the
                // row only until items change and the row is rebound.
                useButton.setOnClickListener(new DecorClickListener(this, holder2, item, position));
                holder2.previewView.setOnClickListener(new ClickDispatcher2(this, item, (byte) 14));
                break;
            case 1:
                EmojiViewHolder holder3 = (EmojiViewHolder) holder;
                EmojiItem item2 = (EmojiItem) this.items.get(position);
                String imageUrl2 = item2.getImageUrl();
                // A URL not starting with "http", in any letter case, is treated as relative and
                // passed to StringUtils2.join with ApiClient.GIFT_URL. A null URL falls back to
                // getImageUrlFull().
                if (imageUrl2 != null && !imageUrl2.toLowerCase().startsWith("http")) {
                    StringBuilder builder = new StringBuilder();
                    imageUrl2 = StringUtils2.join(ApiClient.GIFT_URL, imageUrl2, builder);
                } else if (imageUrl2 == null) {
                    imageUrl2 = item2.getImageUrlFull();
                }

                // Stops any animation left from the previous item on this recycled view; if url is
                // still null, nothing new is loaded.
                holder3.imageView.stopAnimation();
                String url = imageUrl2;
                if (url != null) {
                    // The extension decides the loader: ".svga" goes to SvgaLoader, ".svg" is
                    // decoded by Glide as a PictureDrawable with SvgLoadListener, and anything
                    // else is a plain Glide load. Both Glide paths skip the disk cache.
                    if (url.toLowerCase().endsWith(".svga")) {
                        SvgaLoader.getInstance(this.context).load(url, holder3.imageView, null, true, false, null);
                    } else {
                        boolean isSvg = url.toLowerCase().endsWith(".svg");
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                        if (isSvg) {
                            Glide.with(this.context).as(PictureDrawable.class).load(url)
                                    .diskCacheStrategy(cacheStrategy).listener(new SvgLoadListener()).into(holder3.imageView);
                        } else {
                            Glide.with(this.context).load(url).diskCacheStrategy(cacheStrategy)
                                    .into(holder3.imageView);
                        }
                    }
                }

                // A null name is replaced by empty text so a recycled cell never keeps the
                // previous emoji's name.
                if (item2.getName() != null) {
                    holder3.nameView.setText(item2.getName());
                } else {
                    holder3.nameView.setText("");
                }

                holder3.itemView.setOnClickListener(new ClickDispatcher2(this, item2, (byte) 19));
                break;
            case 2:
                InviteTemplateViewHolder holder4 = (InviteTemplateViewHolder) holder;
                InviteTemplateModel template = (InviteTemplateModel) this.items.get(position);
                // A null template skips all binding, leaving whatever the recycled holder last
                // showed.
                if (template != null) {
                    // The badge shows only for non-empty text; null or "" hides it.
                    if (!TextUtils.isEmpty(template.getBadgeText())) {
                        holder4.badgeView.setVisibility(View.VISIBLE);
                        holder4.badgeView.setText(template.getBadgeText());
                    } else {
                        holder4.badgeView.setVisibility(View.GONE);
                    }


                    String banner = template.getImageUrl();

                    // invitation_image_1 serves as the placeholder, as the error image, and as the
                    // image itself when the banner URL is null or empty.
                    if (!TextUtils.isEmpty(banner)) {
                        Glide.with(this.context).load(banner).placeholder(DrawableIds.invitation_image_1)
                                .error(DrawableIds.invitation_image_1).into(holder4.bannerView);
                    } else {
                        holder4.bannerView.setImageResource(DrawableIds.invitation_image_1);
                    }

                    // Locale.US grouping makes counts read the same on every device: 12345 shows
                    // as "12,345".
                    NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                    holder4.shareCountView.setText(formatter.format(template.getShareCount()));
                    holder4.downloadCountView.setText(formatter.format(template.getDownloadCount()));
                    holder4.shareButton.setOnClickListener(new MultiActionClickListener(this, template, holder4, (byte) 5));
                }
                break;
            case 3:
                LocalMusicViewHolder holder5 = (LocalMusicViewHolder) holder;
                MusicItem item6 = (MusicItem) this.items.get(position);
                // A null title shows "Unknown Title", and a null or empty artist shows as "Artist:
                // <unknown>". The icon is the check or the add drawable depending on
                // isAddedToPlaylist.
                holder5.titleView.setText(item6.getTitle() != null ? item6.getTitle() : "Unknown Title");
                String artist = (item6.getArtist() != null && !item6.getArtist().isEmpty()) ? item6.getArtist() : "<unknown>";
                holder5.subtitleView.setText("Artist: " + artist);
                if (item6.isAddedToPlaylist()) {
                    holder5.iconView.setImageResource(DrawableIds.ic_music_check_orange);
                } else {
                    holder5.iconView.setImageResource(DrawableIds.ic_music_add_orange);
                }

                // The row and its icon share the listener class, with selector 0 for the row and 1
                // for the icon.
                holder5.itemView.setOnClickListener(new LocalMusicListener(this, holder5, (byte) 0));
                holder5.iconView.setOnClickListener(new LocalMusicListener(this, holder5, (byte) 1));
                break;
            default:
                // Same binding as type 3, but with TextImageHolder and LocalMusicRowListener.
                TextImageHolder holder6 = (TextImageHolder) holder;
                MusicItem item7 = (MusicItem) this.items.get(position);
                holder6.titleView.setText(item7.getTitle() != null ? item7.getTitle() : "Unknown Title");
                String artistName = (item7.getArtist() != null && !item7.getArtist().isEmpty()) ? item7.getArtist() : "<unknown>";
                holder6.subtitleView.setText("Artist: " + artistName);
                if (item7.isAddedToPlaylist()) {
                    holder6.iconView.setImageResource(DrawableIds.ic_music_check_orange);
                } else {
                    holder6.iconView.setImageResource(DrawableIds.ic_music_add_orange);
                }

                holder6.itemView.setOnClickListener(new LocalMusicRowListener(this, holder6, (byte) 0));
                holder6.iconView.setOnClickListener(new LocalMusicRowListener(this, holder6, (byte) 1));
        }
    }

    /**
     * The layout depends only on type, and every view field that onBindViewHolder reads is
     * assigned here.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                View decorView = LayoutInflater.from(context).inflate(R.layout.item_decor, parent, false);
                DecorItemView holder2 = new DecorItemView(decorView);
                holder2.originalDaysView = decorView.findViewById(ViewIds.tvOriginalDaysId);
                holder2.remainingTimeView = decorView.findViewById(ViewIds.tvRemainingTimeId);
                holder2.applyButton = decorView.findViewById(ViewIds.tvUseStatusId);
                holder2.previewView = decorView.findViewById(ViewIds.decorPreviewId);
                holder2.staticImageView = decorView.findViewById(ViewIds.decorStaticImageId);
                holder2.svgaView = decorView.findViewById(ViewIds.decorSvgaPlayerId);
                holder2.useButton = decorView.findViewById(ViewIds.btnUseId);
                holder2.useBgView = decorView.findViewById(ViewIds.btnUseBgId);
                holder2.progressBar = decorView.findViewById(ViewIds.decorProgressBarId);
                SVGAImageView svgaView = holder2.svgaView;
                // The animated view gets a DecorAttachListener with selector 1 for its
                // attach-state events.
                svgaView.addOnAttachStateChangeListener(new DecorAttachListener(holder2, (byte) 1));
                return holder2;
            case 1:
                View emojiView = LayoutInflater.from(context).inflate(R.layout.item_emoji_grid, parent, false);
                EmojiViewHolder emojiHolder = new EmojiViewHolder(emojiView);
                emojiHolder.imageView = emojiView.findViewById(ViewIds.emojiItemImg);
                emojiHolder.nameView = emojiView.findViewById(ViewIds.emojiItemName);
                return emojiHolder;
            case 2:
                View templateView = LayoutInflater.from(context).inflate(R.layout.item_invite_template, parent, false);
                InviteTemplateViewHolder templateHolder = new InviteTemplateViewHolder(templateView);
                templateHolder.bannerView = templateView.findViewById(ViewIds.ivTemplateBanner);
                templateHolder.badgeView = templateView.findViewById(ViewIds.tvTemplateBadge);
                templateHolder.shareCountView = templateView.findViewById(ViewIds.tvShareCount);
                templateHolder.downloadCountView = templateView.findViewById(ViewIds.tvDownloadCount);
                templateHolder.shareButton = templateView.findViewById(ViewIds.btnShareTemplate);
                return templateHolder;
            case 3:
                // The cast holds because only the LiveStreaming constructor sets type 3.
                View localView = LayoutInflater.from((LiveStreaming) context).inflate(R.layout.item_local_music, parent, false);
                LocalMusicViewHolder localHolder = new LocalMusicViewHolder(localView);
                localHolder.titleView = localView.findViewById(ViewIds.tvLocalTitle);
                localHolder.subtitleView = localView.findViewById(ViewIds.tvLocalArtist);
                localHolder.iconView = localView.findViewById(ViewIds.btnAddAction);
                return localHolder;
            default:
                // Reuses the local music layout and the same view ids as type 3.
                View musicView = LayoutInflater.from(context).inflate(R.layout.item_local_music, parent, false);
                TextImageHolder musicHolder = new TextImageHolder(musicView);
                musicHolder.titleView = musicView.findViewById(ViewIds.tvLocalTitle);
                musicHolder.subtitleView = musicView.findViewById(ViewIds.tvLocalArtist);
                musicHolder.iconView = musicView.findViewById(ViewIds.btnAddAction);
                return musicHolder;
        }
    }

    public MultiTypeAdapter2(Context context, InviteFragment dataSource) {
        super();
        this.type = (byte) 2;
        this.items = new ArrayList();
        this.context = context;
        this.source = dataSource;
    }

    public MultiTypeAdapter2(Context context) {
        super();
        this.type = (byte) 1;
        this.items = new ArrayList();
        this.context = context;
    }

    public MultiTypeAdapter2(LiveStreaming context, LocalMusicListener provideAdapterContent) {
        super();
        this.type = (byte) 3;
        this.items = new ArrayList();
        this.context = context;
        this.source = provideAdapterContent;
    }

    /**
     * Stores the given list itself rather than a copy, and sets type 0.
     */
    public MultiTypeAdapter2(Context context, ArrayList items, DecorViewModel provideAdapterContent) {
        super();
        this.type = (byte) 0;
        this.context = context;
        this.items = items;
        this.source = provideAdapterContent;
    }

    public MultiTypeAdapter2(Context context, ViewBoundsHelper provideAdapterContent) {
        super();
        this.type = (byte) 4;
        this.items = new ArrayList();
        this.context = context;
        this.source = provideAdapterContent;
    }
}
