/*
 * Binds voice-room contribution ranking entries into RecyclerView leaderboard rows.
 * onCreateViewHolder inflates the row layout and caches each child view in the holder.
 * onBindViewHolder then fills those views from the item at that position: rank, shortened name,
 * compact diamond total, avatar and level icon through Glide, a frame through SvgaLoader, level
 * badge and gender icon. Holders are reused, so every optional view has its visibility set on each
 * branch.
 */
package unnamed;

import android.content.Context;

import com.calbetro.probasilive.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.VoiceRoomContributionRankingResponse;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public final class RankingAdapter extends RecyclerView.Adapter<RankingViewHolder> {
    public final Context context;
    /**
     * The caller's list is kept by reference, so the count and the binding always follow its
     * current contents.
     */
    public final ArrayList<VoiceRoomContributionRankingResponse.RankingItem> items;

    public RankingAdapter(Context context, ArrayList<VoiceRoomContributionRankingResponse.RankingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        VoiceRoomContributionRankingResponse.RankingItem item = this.items.get(position);
        // Ranks start at 4 and are zero-padded to two digits: position 0 shows "04" and position 9
        // shows "13".
        int rank = position + 4;
        holder.rankText.setText(String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(rank)}));
        String name = item.getName();
        // Names longer than 20 characters are cut to their first 20 plus "..."; a null name goes
        // through to setText unchanged.
        if (name != null && name.length() > 20) {
            name = name.substring(0, 20) + "...";
        }
        holder.nameText.setText(name);
        long totalSent = item.getTotalSent();
        String diamonds;
        // Totals below 1000 are shown as they are; 2000 shows "2k", 1500 shows "1.5k" and 1049
        // shows "1.0k", because only exact thousands drop the decimal.
        if (totalSent < 1000L) {
            diamonds = String.valueOf(totalSent);
        } else {
            double thousands = totalSent / 1000.0d;
            int wholeThousands = (int) thousands;
            diamonds = thousands == wholeThousands ? wholeThousands + "k" : String.format(Locale.US, "%.1fk", new Object[]{Double.valueOf(thousands)});
        }
        holder.diamondsText.setText(diamonds);
        Context context = this.context;
        // The same placeholder is shown while the avatar loads and if loading fails.
        Glide.with(context).load(item.getProfilePic()).placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).into(holder.profileImage);
        String activeFrame = item.getActiveFrame();
        if (activeFrame != null && !activeFrame.isEmpty()) {
            // A frame value that does not start with "http" is resolved into a full URL through
            // ApiClient before the SVGA loader fetches it.
            if (!activeFrame.startsWith("http")) {
                activeFrame = ApiClient.getResolvedFrameUrl(activeFrame);
            }
            holder.frameView.setVisibility(View.VISIBLE);
            SvgaLoader.getInstance(context).load(activeFrame, holder.frameView, null, true, false, null);
        } else {
            holder.frameView.setVisibility(View.GONE);
        }
        // The top-fan badge is hidden for every row.
        holder.topFanBadge.setVisibility(View.GONE);
        String levelIcon = item.getLevelIcon();
        // The level icon needs a level of at least 1 and a non-empty icon URL, while the text
        // badge depends only on the level.
        if (item.getLevel() < 1 || levelIcon == null || levelIcon.isEmpty()) {
            holder.levelIconView.setVisibility(View.GONE);
        } else {
            ImageView imageView = holder.levelIconView;
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(levelIcon).into(imageView);
        }
        if (item.getLevel() >= 1) {
            holder.levelBadge.setVisibility(View.VISIBLE);
            holder.levelBadge.setText("Lv " + item.getLevel());
        } else {
            holder.levelBadge.setVisibility(View.GONE);
        }
        String gender = item.getGender();
        ImageView genderView = holder.genderIconView;
        if (gender != null && !gender.isEmpty()) {
            genderView.setVisibility(View.VISIBLE);
            // "Female" in any letter case gets the female icon; any other non-empty value gets the
            // general gender icon.
            if ("Female".equalsIgnoreCase(gender)) {
                genderView.setImageResource(R.drawable.female_icon);
            } else {
                genderView.setImageResource(R.drawable.gender_icon);
            }
        } else {
            genderView.setVisibility(View.GONE);
        }
        item.getCountry();
        // The country flag view is always hidden.
        holder.countryFlagView.setVisibility(View.GONE);
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; looking up views
        // once here means binding never has to search the view tree.
        RankingViewHolder holder = new RankingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_leaderboard_live, viewGroup, false));
        holder.rankText = (TextView) holder.itemView.findViewById(R.id.tvRank);
        holder.nameText = (TextView) holder.itemView.findViewById(R.id.tvName);
        holder.topFanBadge = (TextView) holder.itemView.findViewById(R.id.tvTopFanBadge);
        holder.levelBadge = (TextView) holder.itemView.findViewById(R.id.tvLevelBadge);
        holder.diamondsText = (TextView) holder.itemView.findViewById(R.id.tvDiamonds);
        holder.profileImage = (CircleImageView) holder.itemView.findViewById(R.id.ivProfile);
        holder.frameView = (SVGAImageView) holder.itemView.findViewById(R.id.ivFrame);
        holder.levelIconView = (ImageView) holder.itemView.findViewById(R.id.ivLevelIcon);
        holder.genderIconView = (ImageView) holder.itemView.findViewById(R.id.ivGenderIcon);
        holder.countryFlagView = (ImageView) holder.itemView.findViewById(R.id.ivCountryFlag);
        return holder;
    }
}
