/*
 * Holds the views of one reseller row. They are looked up once, when the row is inflated, so
 * binding only has to set their content and listeners.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

/** A reseller row of Recharge_from_Reseller_Activity; adapter is the list it belongs to. */
public final class ResellerViewHolder extends RecyclerView.ViewHolder {
    public final ResellerAdapter adapter;
    public final ImageView avatar;
    public final TextView name, shownId, country, diamonds;
    public final View copyId, whatsapp, chat;

    public ResellerViewHolder(ResellerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        avatar = view.findViewById(R.id.resellerAvatarId);
        name = view.findViewById(R.id.resellerNameId);
        shownId = view.findViewById(R.id.resellerIdId);
        country = view.findViewById(R.id.resellerCountryId);
        diamonds = view.findViewById(R.id.resellerDiamondId);
        // The copy target is the shown id text itself, not a separate button, so tapping the id is
        // what triggers kind 0.
        copyId = shownId;
        whatsapp = view.findViewById(R.id.resellerWhatsappId);
        chat = view.findViewById(R.id.resellerChatId);
    }
}
