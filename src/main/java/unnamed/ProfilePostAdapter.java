/*
 * Shows a profile's posts as image tiles in a RecyclerView for the profile edit activity. Each row
 * inflates item_profile_post, loads the post's url into its image with Glide, and gets a click
 * listener carrying that post.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ProfilePostAdapter extends RecyclerView.Adapter {
    /**
     * A raw list that must hold only ApiModels.ProfilePost items, since binding casts each one;
     * code that changes it must notify the adapter.
     */
    public final ArrayList posts = new ArrayList();
    public final Edit_Profile_Activity activity;

    public ProfilePostAdapter(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostImageHolder(
            activity.getLayoutInflater().inflate(ResourceIds.item_profile_post, parent, false)
        );
    }

    @Override
    public final int getItemCount() { return posts.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        PostImageHolder vh = (PostImageHolder) h;
        ApiModels.ProfilePost post = (ApiModels.ProfilePost) posts.get(position);

        // Glide ties the request to the view, and loading into a recycled view cancels its earlier
        // request, so a reused tile does not show a stale picture.
        Glide.with(vh.image)
            .load(post.url)
            .centerCrop()
            .into(vh.image);

        // A new listener on each bind replaces the one left from the view's previous position.
        vh.itemView.setOnClickListener(new ClickDispatcher2(this, post, (byte)18));
    }

    /** A post of the strip: its picture. */
    public static final class PostImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PostImageHolder(View v) {
            super(v);
            image = v.findViewById(ViewIds.postImgId);
        }
    }
}
