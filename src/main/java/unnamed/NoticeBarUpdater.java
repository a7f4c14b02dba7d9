/*
 * Holds a notice bar, a text and a kind byte so that a later run restarts the bar's animation with
 * that text at the bar's current speed.
 */
package unnamed;

import com.calbetro.probasilive.widget.NoticeBar;

public final class NoticeBarUpdater implements Runnable {
    public final byte kind;
    public final NoticeBar bar;
    public final String text;

    public NoticeBarUpdater(NoticeBar noticeBar, String str, byte kind) {
        this.kind = kind;
        this.bar = noticeBar;
        this.text = str;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String str = this.text;
        NoticeBar noticeBar = this.bar;
        // Each of the three branches makes the same startAnimation call, so every kind value,
        // including unlisted ones, leads to the same result.
        switch (kind) {
            case 0:
                noticeBar.startAnimation(noticeBar.currentSpeed, str);
                return;
            case 1:
                noticeBar.startAnimation(noticeBar.currentSpeed, str);
                return;
            default:
                noticeBar.startAnimation(noticeBar.currentSpeed, str);
                return;
        }
    }
}
