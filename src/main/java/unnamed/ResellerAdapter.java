/*
 * Shows the reseller list of the recharge-from-reseller screen. resellers starts empty;
 * ResellersCallback fills it from outside by clearing it, adding the loaded rows and notifying the
 * adapter, and getItemCount follows its size. Each bind sets the row's texts and avatar and
 * attaches four ResellerClickListeners, kinds 0 to 3, to the id, the WhatsApp button, the chat
 * button and the whole row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;

/**
 * The resellers a user can buy diamonds from: a row copies the id (0), opens WhatsApp (1), the chat
 * (2), or the profile (3) through ResellerClickListener.
 */
public final class ResellerAdapter extends RecyclerView.Adapter<ResellerViewHolder> {
    public final Recharge_from_Reseller_Activity activity;
    public final ArrayList<ApiModels.Reseller> resellers = new ArrayList<>();

    /**
     * The listener is used only to reach its activity, which is the screen the rows act for.
     */
    public ResellerAdapter(ResellerSelectListener listener) {
        this.activity = listener.activity;
    }

    @Override
    public int getItemCount() { return resellers.size(); }

    @Override
    public ResellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResellerViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reseller, parent, false));
    }

    @Override
    public void onBindViewHolder(ResellerViewHolder holder, int position) {
        ApiModels.Reseller r = resellers.get(position);
        holder.name.setText(r.name);
        holder.shownId.setText(r.shownId());
        holder.country.setText(r.country);
        holder.diamonds.setText(r.diamonds);
        // The sample profile image is shown while the avatar loads, and also when its URL fails to
        // load.
        Glide.with(holder.avatar).load(r.avatarUrl).placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img).into(holder.avatar);
        // New listeners are made on every bind, so a recycled holder acts on the reseller it now
        // shows rather than the one it held before.
        holder.copyId.setOnClickListener(new ResellerClickListener(holder, r, (byte) 0));
        holder.whatsapp.setOnClickListener(new ResellerClickListener(holder, r, (byte) 1));
        holder.chat.setOnClickListener(new ResellerClickListener(holder, r, (byte) 2));
        holder.itemView.setOnClickListener(new ResellerClickListener(holder, r, (byte) 3));
    }
}
