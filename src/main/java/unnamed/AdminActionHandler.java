package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The voice room's admins sheet as the admin list's rows act on it (a row's remove confirm, the
 * settings page): the room, the list's adapter slot and the sheet's views.
 */
public final class AdminActionHandler {
    public Voice_room_Activity activity;
    public MultiTypeAdapter[] adapterHolder;
    public View noMoreDataView;
    public ShimmerFrameLayout shimmerLayout;
    public View listArea;
    public View settingsArea;
    public ImageView backButton;
    public TextView titleText;
}
