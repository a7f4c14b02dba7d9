package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStopNotifier extends RecyclerView.OnScrollListener {
   public final ScrollCallback callback;
   public boolean hasScrolled;

   public ScrollStopNotifier(ScrollCallback callback) {
      this.callback = callback;
      this.hasScrolled = false;
   }

   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // The flag stops the callback on idle transitions where nothing moved, such as a touch
      // without a drag.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && this.hasScrolled) {
         this.hasScrolled = false;
         this.callback.onScrollStopped();
      }
   }

   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Zero-delta calls, as after a layout pass, do not count as scrolling.
      if (dx != 0 || dy != 0) {
         this.hasScrolled = true;
      }

   }
}
