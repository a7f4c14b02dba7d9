/*
 * Backs a RecyclerView that shows one of three lists on the agency screen, chosen by currentTab:
 * pending requests at 0, decided history at 1 and current hosts for any other value. The tab also
 * serves as the view type, so onCreateViewHolder inflates the matching card layout and
 * onBindViewHolder casts list elements to the matching model. Accept, reject and remove buttons
 * get listeners that carry this adapter and the row's model. The lists are raw, so each must hold
 * only the model type its tab expects, or binding fails with a ClassCastException.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.network.model.HostModels;

import java.util.ArrayList;
import java.util.Locale;

public final class AgencyCenterAdapter extends RecyclerView.Adapter {
    public final Agency_center_Activity activity;
    public final ArrayList requests = new ArrayList();
    public final ArrayList history = new ArrayList();
    public final ArrayList hosts = new ArrayList();
    /**
     * 0 selects requests, 1 history, and any other value hosts; getItemCount, getItemViewType,
     * onCreateViewHolder and onBindViewHolder all follow this mapping.
     */
    public byte currentTab = 0;

    public AgencyCenterAdapter(Agency_center_Activity agency_center_Activity) {
        this.activity = agency_center_Activity;
    }

    public final int getItemCount() {
        byte b = this.currentTab;
        if (b == 0) {
            return this.requests.size();
        }
        if (b == 1) {
            return this.history.size();
        }
        return this.hosts.size();
    }

    @Override 
    public final int getItemViewType(int i) {
        // Every row shares the tab as its type, so after a tab change RecyclerView inflates fresh
        // holders for the new card layout instead of reusing ones from the old tab.
        return this.currentTab;
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Qualified this, the same adapter instance, handed to the click listeners below.
        AgencyCenterAdapter adapter = unnamed.AgencyCenterAdapter.this;
        AgencyViewHolder holder2 = (AgencyViewHolder) holder;
        Context context = holder2.itemView.getContext();
        if (adapter.currentTab == 0) {
            HostModels.AgencyRequest agencyRequest = (HostModels.AgencyRequest) adapter.requests.get(position);
            HostModels.PersonCard pc = agencyRequest.user;
            loadAvatar(context, (ImageView) holder2.itemView.findViewById(ViewIds.reqAvatarIVId), pc);
            // A null user leaves the name blank and the ID line as just "User ID: ".
            holder2.setText(ViewIds.reqNameTVId, pc != null ? pc.name : "");
            StringBuilder userIDAssembler = new StringBuilder("User ID: ");
            userIDAssembler.append(pc != null ? pc.displayId() : "");
            holder2.setText(ViewIds.reqUserIdTVId, userIDAssembler.toString());
            holder2.setText(ViewIds.reqDateTVId, DateFormatter.format(agencyRequest.createdAt));
            holder2.setText(ViewIds.reqTypeTVId, liveTypeLabel(context, agencyRequest.liveType));
            // Both buttons share one listener class; the trailing byte, 0 here and 1 for reject,
            // tells the two instances apart.
            holder2.itemView.findViewById(ViewIds.acceptBtnId).setOnClickListener(new AgencyRequestClickListener(adapter, agencyRequest, (byte) 0));
            holder2.itemView.findViewById(ViewIds.rejectBtnId).setOnClickListener(new AgencyRequestClickListener(adapter, agencyRequest, (byte) 1));
        } else if (adapter.currentTab == 1) {
            HostModels.HistoryEntry historyEntry = (HostModels.HistoryEntry) adapter.history.get(position);
            HostModels.PersonCard pc = historyEntry.user;
            loadAvatar(context, (ImageView) holder2.itemView.findViewById(ViewIds.hisAvatarIVId), pc);
            holder2.setText(ViewIds.hisNameTVId, pc != null ? pc.name : "");
            StringBuilder userIDAssembler = new StringBuilder("User ID: ");
            userIDAssembler.append(pc != null ? pc.displayId() : "");
            holder2.setText(ViewIds.hisUserIdTVId, userIDAssembler.toString());
            holder2.setText(ViewIds.hisDateTVId, DateFormatter.format(historyEntry.decidedAt));
            holder2.setText(ViewIds.hisTypeTVId, liveTypeLabel(context, historyEntry.liveType));
            TextView statusTV = (TextView) holder2.itemView.findViewById(ViewIds.hisStatusTVId);
            // Upper-cases only the first letter with a fixed locale, e.g. "accepted" becomes
            // "Accepted"; a null status shows nothing.
            statusTV.setText(historyEntry.status != null ? historyEntry.status.substring(0, 1).toUpperCase(Locale.US) + historyEntry.status.substring(1) : "");
            // Matching is exact and case-sensitive: "accepted" is green, "rejected" red, and
            // anything else, including null, uses btn_des_color.
            statusTV.setTextColor(context.getColor("accepted".equals(historyEntry.status) ? ColorIds.green : "rejected".equals(historyEntry.status) ? ColorIds.red : ColorIds.btn_des_color));
        } else {
            HostModels.AgencyHostRow agencyHostRow = (HostModels.AgencyHostRow) adapter.hosts.get(position);
            HostModels.PersonCard pc = agencyHostRow.user;
            StringBuilder userIDAssembler = new StringBuilder("User ID: ");
            userIDAssembler.append(pc != null ? pc.displayId() : "");
            holder2.setText(ViewIds.hostUserIdTVId, userIDAssembler.toString());
            userIDAssembler = new StringBuilder("Name: ");
            userIDAssembler.append(pc != null ? pc.name : "");
            holder2.setText(ViewIds.hostNameTVId, userIDAssembler.toString());
            // Non-numeric values are shown as received; a missing value shows "0"
            String diamonds = agencyHostRow.diamonds;
            try {
                // Long.parseLong(null) throws NumberFormatException, which is how a null amount
                // reaches the "0" branch, e.g. "1500" is formatted while "n/a" passes through
                // unchanged.
                diamonds = PriceFormatter.format(Long.parseLong(diamonds));
            } catch (Exception e) {
                if (diamonds == null) {
                    diamonds = "0";
                }
            }
            holder2.setText(ViewIds.hostDiamondsTVId, diamonds);
            holder2.setText(ViewIds.hostSinceTVId, "Be host at " + DateFormatter.format(agencyHostRow.since));
            StringBuilder sb = new StringBuilder();
            // Per-type diamond amounts take precedence; only when that list is null or empty are
            // the plain live types joined with " + ", and when both are missing the text stays
            // empty. Two entries give "<label>: <amount>  •  <label>: <amount>".
            if (agencyHostRow.typeDiamonds != null && !agencyHostRow.typeDiamonds.isEmpty()) {
                for (HostModels.TypeDiamonds td : agencyHostRow.typeDiamonds) {
                    // Checking the builder length puts separators only between entries, never
                    // before the first.
                    if (sb.length() > 0) {
                        sb.append("  •  ");
                    }
                    sb.append(liveTypeLabel(context, td.liveType));
                    sb.append(": ");
                    String typeDiamonds = td.diamonds;
                    try {
                        typeDiamonds = PriceFormatter.format(Long.parseLong(typeDiamonds));
                    } catch (Exception e) {
                        if (typeDiamonds == null) {
                            typeDiamonds = "0";
                        }
                    }
                    sb.append(typeDiamonds);
                }
            } else if (agencyHostRow.liveTypes != null) {
                for (String type : agencyHostRow.liveTypes) {
                    if (sb.length() > 0) {
                        sb.append(" + ");
                    }
                    sb.append(liveTypeLabel(context, type));
                }
            }
            holder2.setText(ViewIds.hostTypesTVId, sb.toString());
            // Byte 6 distinguishes this use of the shared dispatcher class.
            holder2.itemView.findViewById(ViewIds.removeHostBtnId).setOnClickListener(new ClickDispatcher2(adapter, agencyHostRow, (byte) 6));
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same mapping as getItemCount: type 0 request card, 1 history card, any other host card.
        return new AgencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? ResourceIds.item_agency_request_card : viewType == 1 ? ResourceIds.item_agency_history_card : ResourceIds.item_agency_host_card, parent, false));
    }

    /**
     * Returns early when the card has no such ImageView. The sample profile drawable is both
     * placeholder and error image, so a null user or avatar shows it.
     */
    public static void loadAvatar(Context context, ImageView iv, HostModels.PersonCard user) {
        if (iv == null) {
            return;
        }
        String avatar = user != null ? user.avatar : null;
        Glide.with(context).load(avatar).placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).circleCrop().into(iv);
    }

    public static String liveTypeLabel(Context context, String type) {
        // Only the exact string "AUDIO" gets the audio label; null, lowercase or any other value
        // falls back to the video label.
        return "AUDIO".equals(type) ? context.getString(StringResources.audio_live) : context.getString(StringResources.video_live);
    }
}
