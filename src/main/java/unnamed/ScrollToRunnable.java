package unnamed;

/** Posted after the beauty panel's row is rebuilt: kind 0 scrolls to a level's group, kind 1 back to a saved offset. */
public final class ScrollToRunnable implements Runnable {
    public final BeautyPanel panel;
    public final int value;
    public final byte kind;

    public ScrollToRunnable(BeautyPanel panel, int value, byte kind) {
        this.panel = panel;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            panel.scrollToItem(value, false);
        } else {
            panel.rowScroll.scrollTo(value, 0);
        }
    }
}
