package unnamed;

import android.view.View;

/** Takes a click and does nothing, so it does not reach the view behind (a dialog's card over its dimmed root). */
public final class ConsumeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
