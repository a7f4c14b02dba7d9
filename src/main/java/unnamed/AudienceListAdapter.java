/*
 * Shows a RecyclerView list in one of two modes, fixed by which constructor is used: a list of
 * user ID strings shown as audience rows, or a list of InviteTemplateModel cards. The viewType
 * byte picks the mode, and both onCreateViewHolder and onBindViewHolder switch on it. In audience
 * mode each row is first reset to a loading state, then filled from userCache on a hit, or after
 * getUserDetails returns on a miss. bindUserProfile fills the name, avatar and decoration frame,
 * then enqueues a separate level-privileges request for the level icon.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.invite.InviteTemplateModel;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AudienceListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose element type depends on the mode: user ID strings for mode 1,
     * InviteTemplateModel for mode 0. The audience constructor stores the caller's list itself, so
     * updateItems also clears and refills that caller-owned list.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Set once per constructor, 1 for audience rows and 0 for invite templates; any value other
     * than 0 falls to the audience branch of each switch.
     */
    public final byte viewType;

    /**
     * Audience mode, with an empty per-adapter cache keyed by user ID that onBindViewHolder checks
     * before any network call.
     */
    public AudienceListAdapter(Context context, ArrayList<String> userIds) {
        this.viewType = (byte) 1;
        this.userCache = new HashMap<String, SearchUserItem>();
        this.context = context;
        this.items = userIds;
        // Held as Object and cast to ApiService at each call site.
        this.apiService = ApiClient.getInstance(context).getApiService();
    }

    /**
     * A null item, or one with no user profile, yields "User Profile Missing" and leaves the
     * avatar as onBindViewHolder reset it. A null name inside a profile shows "Unknown User". The
     * frame and level steps each test item for null again, so a null item skips both.
     */
    public void bindUserProfile(
        AudienceViewHolder holder, SearchUserItem item) {
        TextView tvName = holder.nameText;
        if (item != null && item.getUserProfile() != null) {
            String name = item.getUserProfile().getName();
            tvName.setText(name == null ? "Unknown User" : name);

            String profileImg = item.getUserProfile().getProfileImg();
            if (profileImg != null && !profileImg.isEmpty()) {
                // A relative path gets the profile base URL in front, e.g. "u/7.png" becomes
                // PROFILE_IMG_URL + "u/7.png", while full http or https URLs pass through
                // unchanged.
                if (!profileImg.startsWith("http://")
                    && !profileImg.startsWith("https://")) {
                    profileImg = ApiClient.PROFILE_IMG_URL + profileImg;
                }

                // The placeholder shows while loading and also on failure, so a broken URL still
                // leaves the default avatar.
                Glide.with(context)
                    .load(profileImg)
                    .placeholder(DrawableIds.ic_profile_placeholder)
                    .error(DrawableIds.ic_profile_placeholder)
                    .into(holder.profileImage);
            } else {
                holder.profileImage.setImageResource(DrawableIds.ic_profile_placeholder);
            }
        } else {
            tvName.setText("User Profile Missing");
        }

        // Show the decoration frame, if one is set
        if (item != null && item.getActiveDecorations() != null
            && item.getActiveDecorations().getFrame() != null) {
            String frameUrl = item.getActiveDecorations().getFrame().getImageUrl();
            if (frameUrl != null && !frameUrl.isEmpty()) {
                // This check matches any value that starts with "http", so both schemes count as
                // absolute, and anything else gets the store base URL in front.
                if (!frameUrl.startsWith("http")) {
                    frameUrl = ApiClient.STORE_IMG_URL + frameUrl;
                }
                // The frame is made visible only when a non-empty URL exists. Otherwise it stays
                // hidden, because onBindViewHolder sets it to GONE before binding.
                holder.frameImage.setVisibility(View.VISIBLE);
                SvgaLoader.getInstance(context).load(frameUrl, holder.frameImage, null, true, false, null);
            }
        }

        // Load the level icon for the user
        if (item != null && item.getUsers() != null) {
            String userId = item.getUsers().getUserId();
            if (userId != null) {
                // The icon view goes to the callback, which receives the result after this method
                // has returned.
                ImageView ivLevel = holder.levelIcon;
                ((ApiService) this.apiService).getGlobalUserLevelPrivileges(userId)
                    .enqueue(new LevelIconCallback(this, ivLevel));
            }
        }
    }

    public final Object apiService;

    public Object userCache;
    /**
     * Replaces the contents in place; a null argument leaves the list empty. notifyDataSetChanged
     * redraws every row, since no finer change events are sent.
     */
    public final void updateItems(List newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Both modes report the same count, the size of items.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the adapter's fixed mode, not on the row position, so every row in one
        // adapter uses the same holder type.
        switch (viewType) {
            case 0:
                {
                    InviteTemplateViewHolder materialHolder = (InviteTemplateViewHolder) holder;
                    InviteTemplateModel invTemp = (InviteTemplateModel) items.get(position);
                    // A null template entry binds nothing and keeps whatever the holder last
                    // showed.
                    if (invTemp != null) {
                        // Bind text data
                        if (!TextUtils.isEmpty(invTemp.getBadgeText())) {
                            materialHolder.badgeView.setVisibility(View.VISIBLE);
                            materialHolder.badgeView.setText(invTemp.getBadgeText());
                        } else {
                            materialHolder.badgeView.setVisibility(View.GONE);
                        }

                        String imageUrl = invTemp.getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            Glide.with(context)
                                    .load(imageUrl)
                                    .placeholder(DrawableIds.invitation_image_1)
                                    .error(DrawableIds.invitation_image_1)
                                    .into(materialHolder.bannerView);
                        } else {
                            materialHolder.bannerView.setImageResource(DrawableIds.invitation_image_1);
                        }

                        // US grouping gives counts such as 12345 as "12,345", whatever the device
                        // locale.
                        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

                        materialHolder.clickCountView.setText(formatter.format(invTemp.getClickCount()));
                        materialHolder.downloadCountView.setText(formatter.format(invTemp.getDownloadCount()));
                        materialHolder.registrationCountView.setText(formatter.format(invTemp.getRegistrationCount()));

                        // Bind custom click listeners
                        materialHolder.itemView.setOnClickListener(new InviteClickListener(this, invTemp, materialHolder, (byte) 0));
                        materialHolder.shareButton.setOnClickListener(new InviteClickListener(this, invTemp, materialHolder, (byte) 1));
                    }
                    return;
                }
            default:
                {
                    AudienceViewHolder viewHolder = (AudienceViewHolder) holder;
                    String userId = (String) items.get(position);
                    // Reset before any lookup so that a recycled holder does not keep the previous
                    // user's name, avatar, frame or level while the new data loads.
                    viewHolder.nameText.setText("Loading...");
                    viewHolder.profileImage.setImageResource(DrawableIds.ic_profile_placeholder);
                    viewHolder.frameImage.setVisibility(View.GONE);
                    viewHolder.levelIcon.setVisibility(View.GONE);

                    HashMap cache = (HashMap) this.userCache;
                    Object cachedData = cache.get(userId);
                    // Uses containsKey rather than a null check, so a user cached with a null
                    // value still counts as a hit and binds as "User Profile Missing".
                    if (cache.containsKey(userId)) {
                        bindUserProfile(viewHolder, (SearchUserItem) cachedData);
                    } else {
                        // On a miss the callback gets the user ID and holder, so the response can
                        // be bound to this row.
                        AudienceUserDetailsCallback callback = new AudienceUserDetailsCallback(this, userId, viewHolder);
                        ((ApiService) apiService).getUserDetails(userId).enqueue(callback);
                    }
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parameter viewType is ignored; the inflated layout depends only on the adapter's
        // mode field.
        switch (this.viewType) {
            case 0:
                View materialView = LayoutInflater.from(context).inflate(ResourceIds.item_my_material, parent, false);
                InviteTemplateViewHolder holder = new InviteTemplateViewHolder(materialView);
                holder.bannerView = (ImageView) materialView.findViewById(ViewIds.ivMaterialBanner);
                holder.badgeView = (TextView) materialView.findViewById(ViewIds.tvMaterialBadge);
                holder.clickCountView = (TextView) materialView.findViewById(ViewIds.tvClickCount);
                holder.downloadCountView = (TextView) materialView.findViewById(ViewIds.tvDownloadCount);
                holder.registrationCountView = (TextView) materialView.findViewById(ViewIds.tvRegistrationCount);
                holder.shareButton = (TextView) materialView.findViewById(ViewIds.btnShareMaterial);
                return holder;
            default:
                View audienceView = LayoutInflater.from(context).inflate(ResourceIds.item_party_audience_viewer, parent, false);
                AudienceViewHolder audienceHolder = new AudienceViewHolder(audienceView);
                audienceHolder.profileImage = (CircleImageView) audienceView.findViewById(ViewIds.iv_profile);
                audienceHolder.frameImage = (SVGAImageView) audienceView.findViewById(ViewIds.iv_frame);
                audienceHolder.nameText = (TextView) audienceView.findViewById(ViewIds.userProfileNameTV);
                audienceHolder.levelIcon = (ImageView) audienceView.findViewById(ViewIds.levelIconId);
                MaterialButton btnFollow = (MaterialButton) audienceView.findViewById(ViewIds.btn_follow);
                return audienceHolder;
        }
    }

    /**
     * Invite-template mode: items starts empty and is filled through updateItems. The second
     * argument goes into the apiService field, and userCache stays null, which only the audience
     * branch reads.
     */
    public AudienceListAdapter(Context context, MyMaterialSubFragment items) {
        this.viewType = (byte) 0;
        this.items = new ArrayList();
        this.context = context;
        this.apiService = items;
    }
}
