package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.widget.GiftTickerView;

/**
 * Answer of rooms/gift-ticker (the gifts sent across the app since the ticker's cursor): each
 * becomes a line that scrolls across the ticker, and the next poll is due in five seconds while
 * the ticker runs.
 */
public final class GiftTickerCallback implements RoomCallback {
    public static final long POLL_MS = 5000L;
    public final GiftTickerView ticker;

    public GiftTickerCallback(GiftTickerView ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void onSuccess(Object data) {
        GiftTickerView t = ticker;
        RoomModels.GiftTickerResponse response = (RoomModels.GiftTickerResponse) data;
        if (response.cursor != null) t.cursor = response.cursor;
        if (response.events != null) {
            for (RoomModels.GiftTickerResponse.Event e : response.events) {
                t.pendingMessages.add(e.sender + " \u2192 " + e.receiver + "  " + e.diamonds + " \uD83D\uDC8E");
            }
        }
        if (!t.showing) t.showNext();
        next();
    }

    @Override
    public final void onError(String message) {
        next();
    }

    private void next() {
        if (ticker.running) ticker.postDelayed(ticker.tickTask, POLL_MS);
    }
}
