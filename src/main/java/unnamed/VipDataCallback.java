/*
 * Handles the Retrofit reply to a VIP tier list request for the voice room screen. On success with
 * a non-empty list, it stores the list on the activity and chains a getMyVip request, passing
 * itself to VipMyVipListener. Every other outcome hands the shimmer and loading layouts to
 * showContent, and a failure also shows a short toast. This class touches no view fields other
 * than those two layouts; the rest travel with this instance to the follow-up listener.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VipListResponse;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class VipDataCallback implements Callback {

    /**
     * The screen that receives the tier list and owns the apiService used for the chained call.
     */
    public final Voice_room_Activity activity;
    public final LinearLayout container;
    public final HorizontalScrollView scrollView;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final View divider;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ImageView iconNine;
    public final ImageView iconTen;
    public final TextView labelText;
    public final TextView statusText;
    public final GestureFrameLayout adapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout loadingLayout;

    /**
     * Only stores the references; nothing is validated or inflated here.
     */
    public VipDataCallback(Voice_room_Activity activity, LinearLayout container, HorizontalScrollView scrollView, ImageView avatarImage, TextView titleText, TextView subtitleText, TextView priceText, View divider, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, TextView labelText, TextView statusText, GestureFrameLayout adapter, ShimmerFrameLayout shimmerLayout, LinearLayout loadingLayout) {
        this.activity = activity;
        this.container = container;
        this.scrollView = scrollView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.labelText = labelText;
        this.statusText = statusText;
        this.adapter = adapter;
        this.shimmerLayout = shimmerLayout;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Network or conversion failures end in the same showContent call as the unsuccessful
        // paths in onResponse.
        Voice_room_Activity.showContent(shimmerLayout, loadingLayout);
        Toast.makeText(activity, "Failed to load VIP data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response result) {
        Voice_room_Activity activity = this.activity;
        try {
            Response response = result.raw();
            Object body = result.body();
            // All three checks must pass: an HTTP 2xx status on the raw OkHttp response, a
            // non-null body, and the body's own success flag. If the body is not a
            // VipListResponse, the cast throws and control lands in the catch below.
            if (response.isSuccessful() && body != null && ((VipListResponse) body).isSuccess()) {
                List<VipTierModel> data = ((VipListResponse) body).getData();
                // The list is stored before it is checked, so musicList also takes a null or empty
                // result.
                activity.musicList = data;
                if (data != null && !data.isEmpty()) {
                    // Returning here skips the showContent call below, so the loading layouts are
                    // left as they are while the second request runs.
                    activity.apiService.getMyVip().enqueue(new VipMyVipListener(this));
                    return;
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged, and control falls through to showContent so the screen
            // still leaves its loading state.
            e.printStackTrace();
        }
        // Reached on a non-2xx status, a null body, a false success flag, a null or empty list, or
        // any exception above.
        Voice_room_Activity.showContent(shimmerLayout, loadingLayout);
    }
}
