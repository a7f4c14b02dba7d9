package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A host card row of the host list; ClickDispatcher2 kind 25 opens the card's options popup from
 * its screen, dropped below the row's options icon (anchor).
 */
public final class HostCardHolder extends RecyclerView.ViewHolder {
    public final Activity activity;
    public final ImageView anchor;

    public HostCardHolder(View itemView, Activity activity, ImageView anchor) {
        super(itemView);
        this.activity = activity;
        this.anchor = anchor;
    }
}
