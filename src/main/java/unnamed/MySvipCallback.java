package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MySvipResponse;
import com.opensource.svgaplayer.SVGAImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the voice room's "my SVIP" sheet once the user's SVIP arrives: points, level name, what the
 * next level costs and the date, drawn on the UI thread by UiUpdateRunnable. A failed or empty
 * answer leaves the sheet as it was.
 */
public final class MySvipCallback implements Callback<MySvipResponse> {
    public final Voice_room_Activity activity;
    public final TextView pointsText;
    public final TextView levelText;
    public final TextView consumeText;
    public final TextView dateText;
    public final ImageView image;
    public final SVGAImageView svga;

    public MySvipCallback(Voice_room_Activity activity, TextView pointsText, TextView levelText, TextView consumeText,
                          TextView dateText, ImageView image, SVGAImageView svga) {
        this.activity = activity;
        this.pointsText = pointsText;
        this.levelText = levelText;
        this.consumeText = consumeText;
        this.dateText = dateText;
        this.image = image;
        this.svga = svga;
    }

    @Override
    public final void onResponse(Call<MySvipResponse> call, Response<MySvipResponse> response) {
        MySvipResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.isSuccess() || body.getData() == null) return;
        activity.runOnUiThread(new UiUpdateRunnable(new ActivityHolder(activity), body, pointsText, levelText,
                consumeText, dateText, image, svga));
    }

    @Override
    public final void onFailure(Call<MySvipResponse> call, Throwable t) {
    }
}
