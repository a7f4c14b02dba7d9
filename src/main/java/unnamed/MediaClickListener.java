/*
 * Click listener with two modes set by the constructor. Kind 0 wraps a SelectionClickListener and
 * calls it only when the flag is true; kind 1 wraps a FeedbackApi.Item and opens MediaViewActivity
 * for the item's mediaUrl, passing the flag along.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.network.FeedbackApi;

public final class MediaClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final boolean flag;


    public MediaClickListener(FeedbackApi.Item item, boolean z) {
        this.kind = (byte) 1;
        this.target = item;
        this.flag = z;
    }

    public MediaClickListener(boolean z, SelectionClickListener selectionClickListener) {
        this.kind = (byte) 0;
        this.flag = z;
        this.target = selectionClickListener;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (b) {
            case 0:
                SelectionClickListener  selectionClickListener = (SelectionClickListener ) obj;
                // With the flag false the click does nothing.
                if (z) {
                    selectionClickListener.invoke();
                    return;
                }
                return;
            default:
                FeedbackApi.Item item = (FeedbackApi.Item) obj;
                // The activity is started from the clicked view's own context.
                view.getContext().startActivity(MediaViewActivity.createIntent(view.getContext(), item.mediaUrl, z));
        }
    }
}
