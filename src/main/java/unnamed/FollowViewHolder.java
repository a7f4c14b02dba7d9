package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.model.ApiModels;

/**
 * A people row with a follow button (MultiActionClickListener kind 13). The follow answer comes back
 * here: the button stays off while the person is followed and is on again otherwise.
 */
public final class FollowViewHolder extends RecyclerView.ViewHolder implements FollowListener {
    public final TextView followButton;

    public FollowViewHolder(View itemView, TextView followButton) {
        super(itemView);
        this.followButton = followButton;
    }

    @Override
    public void onFollowChanged(ApiModels.Person person) {
        followButton.setEnabled(!person.isFollowing);
    }
}
