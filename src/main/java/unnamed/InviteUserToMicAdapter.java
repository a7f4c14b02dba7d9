/*
 * Shows a RecyclerView list of user ids for inviting users to a MicSeat in a voice room. Each bind
 * first resets the row to a placeholder state. It then fills the row from searchUserCache, or
 * enqueues getUserDetails with a ResultBundle that receives the adapter, the user id and the
 * holder. bindUser fills the name, avatar, gender icon and frame, and then starts a second request
 * for level privileges. The invite icon depends on whether the activity's pendingInvites contains
 * the id. Clicks go to a MultiActionClickListener built with the same adapter, id and holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public final class InviteUserToMicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Voice_room_Activity voiceRoomActivity;
    public final Context context;
    public final ArrayList<String> userIds;
    public final MicSeat micSeat;

    /**
     * Obtained once in the constructor from the ApiClient instance for this context, and shared by
     * every row's requests.
     */
    public final ApiService apiService;

    /**
     * Keyed by user id. No method in this class writes to it; it is only read in onBindViewHolder.
     */
    public final HashMap<String, SearchUserItem> searchUserCache = new HashMap<>();

    public InviteUserToMicAdapter(Voice_room_Activity activity, Context context, ArrayList<String> userIds, MicSeat micSeat) {
        this.voiceRoomActivity = activity;
        this.context = context;
        this.userIds = userIds;
        this.micSeat = micSeat;

        this.apiService = ApiClient.getInstance(context).getApiService();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. Every child
     * view is looked up once here, so binds never call findViewById.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {

        android.view.View view = android.view.LayoutInflater.from(context).inflate(ResourceIds.item_invite_user_to_mic, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);

         holder.avatarView = view.findViewById(ViewIds.iv_profile);
        holder.frameView = view.findViewById(ViewIds.iv_frame);
        holder.nameText = view.findViewById(ViewIds.userProfileNameTV);
        holder.levelIconView = view.findViewById(ViewIds.levelIconId);
        holder.genderIconView = view.findViewById(ViewIds.genderIconId);
        holder.countryFlagView = view.findViewById(ViewIds.countryFlagId);
        holder.levelBadgeText = view.findViewById(ViewIds.tv_level_badge);
        holder.inviteButton =  view.findViewById(ViewIds.btn_invite);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        String userId = userIds.get(position);

        // 1. bind UI
        imageViewHolder.nameText.setText("Loading...");
        // Holders are recycled, so every field is reset here. Otherwise a reused row would keep
        // the previous user's avatar, frame and icons until new data is bound.
        imageViewHolder.avatarView.setImageResource(DrawableIds.ic_profile_placeholder);
        imageViewHolder.frameView.setVisibility(android.view.View.GONE);
        imageViewHolder.levelIconView.setVisibility(View.GONE);
        imageViewHolder.genderIconView.setVisibility(View.GONE);
        imageViewHolder.countryFlagView.setVisibility(View.GONE);
        imageViewHolder.levelBadgeText.setVisibility(View.GONE);

        // 2. cached user or API
        if (searchUserCache.containsKey(userId)) {
            // A cache hit binds at once; a miss leaves the placeholder row until the enqueued
            // callback runs.
            bindUser(imageViewHolder, searchUserCache.get(userId));
        } else {
            apiService.getUserDetails(userId).enqueue(new ResultBundle(this, userId, imageViewHolder, (byte) 17));
        }

        // 3. invite button
        if (voiceRoomActivity.pendingInvites.containsKey(userId)) {
            // The colored icon marks an id that already has a pending invite; every other id gets
            // the gray icon.
            imageViewHolder.inviteButton.setImageResource(DrawableIds.ic_invite_to_mic);
        } else {
            imageViewHolder.inviteButton.setImageResource(DrawableIds.ic_invite_to_mic_gray);
        }

        // A new listener is set on each bind, replacing the one left by the row's previous user.
        imageViewHolder.inviteButton.setOnClickListener(new MultiActionClickListener(this, userId, imageViewHolder, (byte) 22));
    }

    @Override
    public final int getItemCount() {
        // userIds is stored without copying, so a caller changing that list changes the count;
        // RecyclerView must be notified of such changes.
        return userIds.size();
    }

    /**
     * Each section checks its own nulls, so partial data binds partially. Null data, or data with
     * a null profile, leaves the name, avatar and gender icon as set by onBindViewHolder.
     */
    public final void bindUser(ImageViewHolder holder, SearchUserItem data) {

        // ---------------- Name + Avatar ----------------
        if (data != null && data.getUserProfile() != null) {

            String avatarUrl = null;
            String name = data.getUserProfile().getName();

            // A null name shows "Unknown User"; an empty name is shown as empty.
            holder.nameText.setText(name != null ? name : "Unknown User");

            if (data.getUserProfile().getProfileImg() != null && !data.getUserProfile().getProfileImg().isEmpty()) {
                avatarUrl = data.getUserProfile().getProfileImg();
                // Any value starting with "http", https included, is used as is; a relative value
                // such as "a.png" becomes PROFILE_IMG_URL + "a.png".
                if (!avatarUrl.startsWith("http")) {
                    avatarUrl = ApiClient.PROFILE_IMG_URL + avatarUrl;
                }
                // The placeholder shows while loading and on failure. A null or empty image skips
                // Glide and keeps the placeholder.
                Glide.with(context).load(avatarUrl).placeholder(DrawableIds.ic_profile_placeholder)
                        .error(DrawableIds.ic_profile_placeholder).into(holder.avatarView);
            }

            if (data.getUserProfile().getGender() != null && !data.getUserProfile().getGender().isEmpty()) {
                holder.genderIconView.setVisibility(View.VISIBLE);
                // "Female" or "girl" in any letter case gets female_icon; any other non-empty
                // gender gets gender_icon.
                if ("Female".equalsIgnoreCase(data.getUserProfile().getGender()) || "girl".equalsIgnoreCase(data.getUserProfile().getGender())) {
                    holder.genderIconView.setImageResource(DrawableIds.female_icon);

                } else {
                    holder.genderIconView.setImageResource(DrawableIds.gender_icon);
                }
            }

            data.getUserProfile().getCountry();
            // The flag stays hidden whatever the country value is.
            holder.countryFlagView.setVisibility(View.GONE);
        }

        // ---------------- Frame ----------------
        if (data != null && data.getActiveDecorations() != null && data.getActiveDecorations().getFrame() != null) {
            String frameUrl = data.getActiveDecorations().getFrame().getImageUrl();
            if (frameUrl != null && !frameUrl.isEmpty()) {
                // Relative frame paths are prefixed with STORE_IMG_URL, not the profile image
                // base.
                if (!frameUrl.startsWith("http")) {
                    frameUrl = ApiClient.STORE_IMG_URL + frameUrl;
                }

                // The frame view is shown only when a non-empty frame URL exists; otherwise it
                // stays hidden from the reset.
                holder.frameView.setVisibility(View.VISIBLE);
                SvgaLoader loader = SvgaLoader.getInstance(context);
                loader.load(frameUrl, holder.frameView, null, true, false, null);
            }
        }

        if (data != null && data.getUsers() != null) {
            String userId = data.getUsers().getUserId();

            if (userId != null) {
                // Sent on every bind, for cached and uncached users alike. The response goes to
                // UserLevelIconCallback with this adapter and holder.
                apiService.getGlobalUserLevelPrivileges(userId)
                        .enqueue(new UserLevelIconCallback(this, holder));
            }
        }
    }
}
