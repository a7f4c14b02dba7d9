/*
 * A RecyclerView adapter that shows users, each row with a name, an id, a verified badge and an
 * avatar. The caller fills items with ApiModels.User objects. onCreateViewHolder inflates the row,
 * and onBindViewHolder copies the user at that position into its views. Taps on the row and on the
 * optional action button go to UserClickListener, which gets the adapter, the user and a byte that
 * tells the two apart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class UserSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final UserListener listener;
    /**
     * Raw list that is read back as ApiModels.User; any other element type fails the cast in
     * onBindViewHolder.
     */
    public final ArrayList items = new ArrayList();
    public final boolean actionsVisible;

    public UserSearchAdapter(boolean actionsVisible, UserListener userListener) {
        this.actionsVisible = actionsVisible;
        this.listener = userListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserSearchViewHolder holder = (UserSearchViewHolder) viewHolder;
        ApiModels.User user = (ApiModels.User) this.items.get(i);
        TextView nameText = holder.nameText;
        ImageView actionButton = holder.actionButton;
        ImageView avatarImage = holder.avatarImage;
        String name = user.name;
        // Rows without a name show the user id instead.
        if (name == null) {
            name = user.id;
        }
        nameText.setText(name);
        holder.idText.setText(holder.itemView.getContext().getString(StringIds.id_prefix, user.id));
        // A null verified flag counts as not verified.
        holder.verifiedBadge.setVisibility(Boolean.TRUE.equals(user.verified) ? View.VISIBLE : View.GONE);
        ((RequestBuilder) ((RequestBuilder) Glide.with(avatarImage).load(user.avatarUrl).placeholder(DrawableIds.sample_profile_img)).error(DrawableIds.sample_profile_img)).into(avatarImage);
        actionButton.setVisibility(this.actionsVisible ? View.VISIBLE : View.GONE);
        // (byte) 0 handles the action button, (byte) 1 the whole row.
        actionButton.setOnClickListener(new UserClickListener(this, user, (byte) 0));
        holder.itemView.setOnClickListener(new UserClickListener(this, user, (byte) 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return new UserSearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_user_search, viewGroup, false));
    }
}
