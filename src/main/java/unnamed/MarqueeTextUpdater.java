package unnamed;

import com.calbetro.probasilive.widget.MarqueeNameView;

/** Applies a name's overflow state after the layout pass that found it (kind 4). */
public final class MarqueeTextUpdater implements Runnable {
    public final byte kind;
    public final MarqueeNameView view;
    public final String text;
    public final boolean overflow;

    public MarqueeTextUpdater(byte kind, MarqueeNameView view, String text, boolean overflow) {
        this.kind = kind;
        this.view = view;
        this.text = text;
        this.overflow = overflow;
    }

    @Override
    public void run() {
        view.setTextWithMarquee(text, overflow);
    }
}
