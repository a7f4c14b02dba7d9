/*
 * Shows a floating emoji in a FrameLayout. show takes one of six glyphs by index and adds a
 * TextView at the bottom-end corner with a random right margin. It then animates the view up and
 * out and removes it once the animation ends.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The live room's emoji layer: each emoji (0 to 5) floats up from the bottom right and fades out,
 * then its view is removed.
 */
public final class EmojiOverlay {
    public static final String[] EMOJIS = {"\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4F", "\uD83D\uDD25", "\uD83C\uDF89"};
    public final FrameLayout container;
    public final Random random = new Random();

    public EmojiOverlay(FrameLayout container) {
        this.container = container;
    }

    public final void show(int emoji) {
        // An index outside 0..5 is ignored rather than throwing.
        if (emoji < 0 || emoji >= EMOJIS.length) return;
        TextView view = new TextView(container.getContext());
        view.setText(EMOJIS[emoji]);
        view.setTextSize(32f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // The right margin is 0 to 79 px, so emojis shown one after another spread sideways.
        params.rightMargin = random.nextInt(80);
        params.bottomMargin = 200;
        container.addView(view, params);
        // The emoji rises half the container's height, so a 1200 px container gives 600 px; before
        // layout, when the height is 0, a fixed 600 px is used.
        float rise = container.getHeight() > 0 ? container.getHeight() * 0.5f : 600f;
        view.animate().translationY(-rise).alpha(0f).setDuration(2000L)
                .withEndAction(() -> container.removeView(view)).start();
    }
}
