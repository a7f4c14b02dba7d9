package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the live chat on its latest row when the list gets shorter (the keyboard opening). */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final LiveChatController controller;
    public final RecyclerView list;

    public LayoutChangeListener(LiveChatController controller, RecyclerView list) {
        this.controller = controller;
        this.list = list;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) controller.scrollToLatest();
    }
}
