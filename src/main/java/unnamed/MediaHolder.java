/*
 * Feeds a RecyclerView from the photos list, building each cell in code as an ImageView instead of
 * inflating a layout. Glide loads each photo's url, center-cropped, into its cell. Each bind
 * attaches a ClickDispatcher of kind 13 that carries that url. The adapter reads photos for its
 * count and its binds; nothing in this class adds to the list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;

/** The public profile's album strip; a tap shows the photo full size. */
public final class MediaHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ApiModels.AlbumPhoto> photos = new ArrayList<>();
    public final Public_Profile_Activity activity;
    public final Context context;

    public MediaHolder(Public_Profile_Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Cells are 96dp tall and three quarters as wide. At density 2 that is 192 by 144 pixels,
        // with a 12 pixel end margin.
        int size = dp(parent.getContext(), 96);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size * 3 / 4, size);
        params.setMarginEnd(dp(parent.getContext(), 6));
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An anonymous subclass is made because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = photos.get(position).url;
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(url).centerCrop().into(image);
        // The listener is set on every bind, so a recycled view takes the url of its new position.
        image.setOnClickListener(new ClickDispatcher(this, url, (byte) 13));
    }

    /** dp to whole pixels on this screen. */
    static int dp(android.content.Context context, int dp) {
        // Rounds to the nearest pixel. For example, 96dp at density 1.5 gives 144 pixels.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
