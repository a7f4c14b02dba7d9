package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Keeps the seat board above the bottom controls: after each layout the board may grow only down
 * to the top of the bottom area, less a gap.
 */
public final class SeatBoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LiveStreaming activity;
    public final View bottom;
    public final int[] boardLocation;
    public final int[] bottomLocation;
    public final int gap;

    public SeatBoardLayoutListener(LiveStreaming activity, View bottom, int[] boardLocation, int[] bottomLocation, int gap) {
        this.activity = activity;
        this.bottom = bottom;
        this.boardLocation = boardLocation;
        this.bottomLocation = bottomLocation;
        this.gap = gap;
    }

    @Override
    public final void onGlobalLayout() {
        if (activity.inPip || bottom.getVisibility() != View.VISIBLE) return;
        activity.seatBoard.getLocationOnScreen(boardLocation);
        bottom.getLocationOnScreen(bottomLocation);
        int room = bottomLocation[1] - boardLocation[1] - gap;
        // Before the first real layout both tops can be 0: no limit then.
        if (room > 0) activity.seatBoard.setMaxHeight(room);
    }
}
